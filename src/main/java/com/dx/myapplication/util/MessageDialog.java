package com.dx.myapplication.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dx.myapplication.R;

/**
 * Centred one-line message such as "请输入手机号" or "保存成功". A tap on the message, a tap
 * outside it or the back key closes it.
 */
public class MessageDialog extends Dialog {

    private Context context;
    private String message = "";
    private boolean finishOnClose = false;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.HomeDialog);
        this.context = context;
    }

    /**
     * finishOnClose true also closes the screen that shows the message once the message is
     * closed. Every caller passes false and leaves or closes its screen itself.
     */
    public MessageDialog setMessage(boolean finishOnClose, String message) {
        this.finishOnClose = finishOnClose;
        this.message = message;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_message);
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.MessageText)).setText(message);
        findViewById(R.id.MessageText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Only an Activity context has a screen to close; other contexts are left alone.
                if (finishOnClose && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show(), as in the other dialogs.
        super.show();

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }
}
