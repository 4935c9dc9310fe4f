// Stand-in for Android-PickerView 4.1's view.OptionsPickerView: a small working replacement on the platform's NumberPicker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * One wheel of options, each shown as its toString(); confirm hands the chosen position on.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> options;
    private NumberPicker picker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             Integer submitColor, Integer cancelColor) {
        super(context, title, submitColor, cancelColor, null);
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    @Override
    protected View createPickers() {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            // The stub labels every option with String.valueOf, so a null option reads "null"; the
            // library instead shows getPickerViewText() for options that implement
            // IPickerViewData.
            labels[i] = String.valueOf(options.get(i));
        }
        picker = new NumberPicker(context);
        picker.setDisplayedValues(labels);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    @Override
    protected void onSubmit(View clicked) {
        listener.onOptionsSelect(picker.getValue(), 0, 0, clicked);
    }
}
