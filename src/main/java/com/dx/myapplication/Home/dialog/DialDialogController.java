/*
 * Owns one DialDialog, built in the constructor, and forwards show and dismiss to it. dismiss()
 * and isShowing() both go by the dialog's running flag, which is set at the start of show() and
 * cleared at the start of dismiss().
 */
package com.dx.myapplication.Home.dialog;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.dx.myapplication.Bean.SelectSignByUserId2Bean;
import com.dx.myapplication.Home.Activity.DialActivityBase;

import java.util.List;

public class DialDialogController {

    private DialDialog dialog;
    private DialActivityBase activity;
    private List<SelectSignByUserId2Bean.ResultBean> results;

    public DialDialogController(DialActivityBase activity, List<SelectSignByUserId2Bean.ResultBean> results) {
        this.activity = activity;
        this.results = results;

        // dialog is always null at this point, so a new DialDialog is always built.
        if (dialog == null) {
            dialog = new DialDialog(activity, results);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Closes only while running, so repeated calls do not repeat dismiss()'s saves.
        if (dialog != null && dialog.isRunning()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isRunning();
    }
}
