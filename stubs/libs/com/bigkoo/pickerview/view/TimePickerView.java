// Stand-in for Android-PickerView 4.1's view.TimePickerView: a small working replacement on the platform's NumberPicker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * One wheel each for year, month, day, hour, minute and second, starting at the present moment.
 * The type chooses which wheels are shown; a hidden field keeps its present value. Confirm hands
 * the chosen moment on, with milliseconds 0.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar chosen = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title,
                          Integer submitColor, Integer cancelColor, View.OnClickListener cancelListener) {
        super(context, title, submitColor, cancelColor, cancelListener);
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected View createPickers() {
        chosen.setTimeInMillis(System.currentTimeMillis());
        chosen.set(Calendar.MILLISECOND, 0);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            NumberPicker picker = new NumberPicker(context);
            pickers[i] = picker;
            picker.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    int day = pickers[2].getValue();
                    chosen.set(Calendar.DAY_OF_MONTH, 1);
                    chosen.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    // A shorter month lowers the day, e.g. Jan 31 becomes Feb 28 or 29.
                    chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    updateRanges();
                }
            });
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        updateRanges();
        return row;
    }

    /** Sets each wheel's range and value from the chosen moment; months are shown from 1. */
    private void updateRanges() {
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
            pickers[i].setValue(FIELDS[i] == Calendar.MONTH ? chosen.get(FIELDS[i]) + 1 : chosen.get(FIELDS[i]));
        }
    }

    @Override
    protected void onSubmit(View clicked) {
        listener.onTimeSelect(chosen.getTime(), clicked);
    }
}
