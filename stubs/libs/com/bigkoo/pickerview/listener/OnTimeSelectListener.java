// Stand-in for Android-PickerView 4.1's listener.OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date and time confirmed in a TimePickerView.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
