// Stand-in for Umeng share and sign-in (com.umeng.socialize): sign-in answers with the account set
// for the platform in accounts.properties beside this file (packed on the class path); sharing
// sends nothing anywhere and only keeps the last link for tests to read.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Keys in accounts.properties are the platform's name in lower case followed by ".openId",
 * ".name" and ".icon", e.g. "qq.openId". A platform without an openId there answers with nulls,
 * as a refused sign-in does.
 */
public final class SocialService {

    private static String lastShared;

    private SocialService() {
    }

    /**
     * For tests only: the last link shared, as "<platform> <url>", or null before any.
     */
    public static String lastSharedForTests() {
        return lastShared;
    }

    public interface AccountListener {
        void onAccount(String openId, String name, String icon);
    }

    /**
     * Asks the user to let the app use the platform account. Here there is nothing to ask.
     */
    public static void authorize(Activity activity, SHARE_MEDIA media) {
    }

    /**
     * Hands the platform account to the listener before returning.
     */
    public static void fetchAccount(Activity activity, SHARE_MEDIA media, AccountListener listener) {
        Properties accounts = new Properties();
        InputStream in = SocialService.class.getResourceAsStream("accounts.properties");
        if (in != null) {
            try {
                accounts.load(new InputStreamReader(in, "UTF-8"));
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String key = media.name().toLowerCase();
        String openId = accounts.getProperty(key + ".openId");
        if (openId == null) {
            listener.onAccount(null, null, null);
        } else {
            listener.onAccount(openId, accounts.getProperty(key + ".name"), accounts.getProperty(key + ".icon"));
        }
    }

    /**
     * Shares a link card: url, title, text, and a thumbnail from thumbUrl, else from the drawable
     * thumbRes (0 = none). Nothing is sent.
     */
    public static void shareLink(Activity activity, SHARE_MEDIA media, String url, String title, String text, int thumbRes, String thumbUrl) {
        lastShared = media + " " + url;
    }
}
