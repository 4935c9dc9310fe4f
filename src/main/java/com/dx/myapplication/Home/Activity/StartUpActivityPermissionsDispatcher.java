package com.dx.myapplication.Home.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runs StartUpActivity.queryAndRoute once the permissions its @NeedsPermission names are granted,
 * asking for them first when needed. Written by hand, under the name PermissionsDispatcher's
 * processor gives it, since the processor does not run in this build.
 */
public final class StartUpActivityPermissionsDispatcher {

    private static final int REQUEST_QUERY_AND_ROUTE = 0;

    /**
     * The same list as @NeedsPermission on StartUpActivity.queryAndRoute.
     */
    private static final String[] PERMISSION_QUERY_AND_ROUTE = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.SEND_SMS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO};

    private StartUpActivityPermissionsDispatcher() {
    }

    /**
     * Routes at once when every permission is already granted; otherwise asks for them, and
     * onRequestPermissionsResult routes on the answer.
     */
    public static void queryAndRouteWithPermissionCheck(StartUpActivity target) {
        if (hasPermissions(target, PERMISSION_QUERY_AND_ROUTE)) {
            target.queryAndRoute();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_QUERY_AND_ROUTE, REQUEST_QUERY_AND_ROUTE);
        }
    }

    /**
     * Routes only when the request was ours and every permission was granted.
     */
    public static void onRequestPermissionsResult(StartUpActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_QUERY_AND_ROUTE && allGranted(grantResults)) {
            target.queryAndRoute();
        }
    }

    private static boolean hasPermissions(StartUpActivity target, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(target, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
