package com.dx.myapplication;

import android.app.Application;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * The app's Application, reachable from anywhere through getInstance() once it is created.
 */
public class ExampleApplication extends Application {
    private static ExampleApplication instance;

    public static ExampleApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Plays the phone's default notification sound; does nothing when the phone has none.
     */
    public void play() {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
