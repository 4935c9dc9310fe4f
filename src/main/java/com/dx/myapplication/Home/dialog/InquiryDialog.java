/*
 * Centred confirm/cancel dialog with a caller-supplied title. onCreate sets the title and wires
 * both buttons. The confirm listener is required, because the Yes handler calls it unchecked. The
 * cancel listener is optional and comes only from the four-argument constructor. show() widens the
 * window to full width after it appears.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dx.myapplication.R;

public class InquiryDialog extends Dialog {

    private String title = "";
    private InquiryConfirmListener confirmListener;
    private InquiryCancelListener cancelListener;

    /**
     * Leaves cancelListener null, so No only closes the dialog.
     */
    public InquiryDialog(@NonNull Context context, String title, InquiryConfirmListener listener) {
        super(context, R.style.HomeDialog);
        this.title = title;
        this.confirmListener = listener;
    }

    public InquiryDialog(@NonNull Context context, String title, InquiryConfirmListener listener, InquiryCancelListener cancelListener) {
        super(context, R.style.HomeDialog);
        this.title = title;
        this.confirmListener = listener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_item_inquiry);

        ((TextView)findViewById(R.id.TitleText)).setText(title);

        // The cancel listener is called only when one was supplied, and always before the dialog
        // closes.
        findViewById(R.id.NoText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        findViewById(R.id.YesText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm runs while the dialog is still showing; it closes only after the
                // listener returns.
                confirmListener.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height  = WindowManager.LayoutParams.WRAP_CONTENT;

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    public interface InquiryConfirmListener {
        void onConfirm();
    }
    public interface InquiryCancelListener {
        void onCancel();
    }
}
