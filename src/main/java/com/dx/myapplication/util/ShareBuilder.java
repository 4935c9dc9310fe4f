package com.dx.myapplication.util;

import android.app.Activity;

import com.umeng.socialize.SocialService;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Collects a link to share (url, title, text and a thumbnail) and shares it to QQ or WeChat.
 */
public class ShareBuilder {

    private Activity activity;
    private String url;
    private String title;
    private String text;
    private int thumb;
    private String imageUrl;
    private SHARE_MEDIA shareMedia;

    public ShareBuilder(Activity activity) {
        this.activity = activity;
    }

    public ShareBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The thumbnail drawable; the same as setThumb.
     */
    public ShareBuilder setImage(int drawableRes) {
        this.thumb = drawableRes;
        return this;
    }

    public ShareBuilder setThumb(int drawableRes) {
        this.thumb = drawableRes;
        return this;
    }

    /**
     * A thumbnail from the web, used instead of the drawable when set.
     */
    public ShareBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * The text under the title; setText, setDescription and setContent all set it.
     */
    public ShareBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public ShareBuilder setDescription(String description) {
        this.text = description;
        return this;
    }

    public ShareBuilder setContent(String content) {
        this.text = content;
        return this;
    }

    /**
     * Only keeps the platform; nothing is shared until share or shareWithoutImage is called.
     */
    public ShareBuilder setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
        return this;
    }

    public void share(SHARE_MEDIA media) {
        SocialService.shareLink(activity, media, url, title, text, thumb, imageUrl);
    }

    /**
     * The same link without any thumbnail.
     */
    public void shareWithoutImage(SHARE_MEDIA media) {
        SocialService.shareLink(activity, media, url, title, text, 0, null);
    }
}
