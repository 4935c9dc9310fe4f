package com.dx.myapplication.sim;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;

import com.zlw.main.recorderlib.RecordManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls and text messages on the phone's SIM cards.
 */
public class PhoneUtils {

    /**
     * The phone's accounts that can place calls, one per usable SIM, in the system's order.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static List<PhoneAccountHandle> getPhoneAccounts(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return telecomManager.getCallCapablePhoneAccounts();
    }

    /**
     * Dials tel on the SIM at index slot of getPhoneAccounts (0 = the first). A slot the phone
     * does not have leaves the choice of SIM to the system. speakerOn turns the speakerphone on
     * (false turns it off); record starts the recorder, which stops when the call ends.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void callPhone(Context context, int slot, String tel, boolean speakerOn, boolean record) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        // The context may be a receiver's, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<PhoneAccountHandle> accounts = getPhoneAccounts(context);
        if (slot >= 0 && slot < accounts.size()) {
            intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts.get(slot));
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(speakerOn);
        if (record) {
            RecordManager.getInstance().start();
        }
        context.startActivity(intent);
    }

    /**
     * Opens the messaging app on a new message to tel with body filled in; the user sends it.
     */
    public static void sendSms(Context context, String tel, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }

    /**
     * Sends content to tel at once from the SIM with subscription id subId, in several parts when
     * it is too long for one message.
     */
    public static void sendSmsBySubId(Context context, int subId, String tel, String content) {
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(subId);
        ArrayList<String> parts = smsManager.divideMessage(content);
        if (parts.size() > 1) {
            smsManager.sendMultipartTextMessage(tel, null, parts, null, null);
        } else {
            smsManager.sendTextMessage(tel, null, content, null, null);
        }
    }
}
