package com.dx.myapplication.sim;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's call log.
 */
public class CallLogReader {

    /**
     * Every call in the log, newest first, so entry 0 is the call that just ended.
     */
    public static List<CallLogEntry> readCallLog(Context context) {
        List<CallLogEntry> calls = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.DURATION}, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                calls.add(new CallLogEntry(cursor.getLong(0)));
            }
            cursor.close();
        }
        return calls;
    }

    public static class CallLogEntry {
        private long duration;

        public CallLogEntry(long duration) {
            this.duration = duration;
        }

        /**
         * The talk time in seconds; 0 for a call that was not answered.
         */
        public long getDuration() {
            return duration;
        }
    }
}
