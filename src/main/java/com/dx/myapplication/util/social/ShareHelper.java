package com.dx.myapplication.util.social;

import android.app.Activity;

import com.umeng.socialize.SocialService;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * QQ and WeChat sign-in. login(activity, media) asks for the account; login(activity, media,
 * listener) then reads it and hands it over.
 */
public class ShareHelper {

    public void login(Activity activity, SHARE_MEDIA media) {
        SocialService.authorize(activity, media);
    }

    /**
     * A refused or failed sign-in reaches the listener with a null openId.
     */
    public void login(Activity activity, SHARE_MEDIA media, final ShareListener listener) {
        SocialService.fetchAccount(activity, media, new SocialService.AccountListener() {
            @Override
            public void onAccount(String openId, String name, String icon) {
                listener.onSuccess(openId, name, icon);
            }
        });
    }

    public interface ShareListener {
        void onSuccess(String openId, String name, String icon);
    }
}
