// Stand-in for Android-PickerView 4.1's listener.OnOptionsSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the positions confirmed in an OptionsPickerView; only the first level is used here,
 * so options2 and options3 are always 0.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
