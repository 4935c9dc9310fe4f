// Stand-in for Android-PickerView 4.1's view.BasePickerView: a small working replacement on the platform's AlertDialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Shows a picker in a dialog with a title, a confirm and a cancel button. Confirm closes the dialog
 * and hands the choice on; cancel closes it and calls the cancel listener, if one was given.
 */
public abstract class BasePickerView {

    protected final Context context;
    private final String title;
    private final Integer submitColor;
    private final Integer cancelColor;
    private final View.OnClickListener cancelListener;

    protected BasePickerView(Context context, String title, Integer submitColor, Integer cancelColor,
                             View.OnClickListener cancelListener) {
        this.context = context;
        this.title = title;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.cancelListener = cancelListener;
    }

    /** Makes the pickers shown in the dialog. */
    protected abstract View createPickers();

    /** Hands the current choice to the listener; {@code clicked} is the confirm button. */
    protected abstract void onSubmit(View clicked);

    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(createPickers())
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (submitColor != null) {
            submit.setTextColor(submitColor);
        }
        if (cancelColor != null) {
            cancel.setTextColor(cancelColor);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit(v);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
    }
}
