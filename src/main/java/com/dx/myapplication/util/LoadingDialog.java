package com.dx.myapplication.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;

import com.dx.myapplication.R;

/**
 * A spinning wheel shown while a screen loads. There is one dialog per screen: create() hands back
 * the same dialog for the same context, so a later create(context).dismiss() closes the one an
 * earlier create(context).show() opened.
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog dialog;
    private static Context owner;

    private LoadingDialog(@NonNull Context context) {
        super(context, R.style.HomeDialog);
    }

    /**
     * A new context replaces the kept dialog with a new one.
     */
    public static LoadingDialog create(Context context) {
        if (dialog == null || owner != context) {
            dialog = new LoadingDialog(context);
            owner = context;
        }
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        // Only the loading code closes it.
        setCancelable(false);
    }
}
