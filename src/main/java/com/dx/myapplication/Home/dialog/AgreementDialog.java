/*
 * Shows a centred consent dialog whose body text contains two clickable links, and reports the
 * user's choice back to the caller. onCreate builds the text as a SpannableString and has
 * SpanDialogHelper make each bracketed title clickable in the same green. It then wires the
 * decline and accept buttons. show() stretches the window to full width once it is on screen.
 * Every link click and the accept button call the AgreementListener without a null check, so the
 * constructor must be given a non-null one.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dx.myapplication.R;
import com.dx.myapplication.util.SpanDialogHelper;

public class AgreementDialog extends Dialog {

    /**
     * Receives both link clicks and the accept action; the decline button never calls it.
     */
    private AgreementListener listener;

    public AgreementDialog(@NonNull Context context, AgreementListener listener) {
        super(context, R.style.HomeDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_agreement);

        String content = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。" +
                "\n\n你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        SpannableString spanStr = new SpannableString(content);
        // The span text includes the brackets, but the listener receives the bare title, for
        // example the user-agreement name without the brackets.
        SpanDialogHelper.setClickableSpan(spanStr, content, "《用户协议》", Color.parseColor("#3BB372"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLinkClick("用户协议");
            }
        });
        SpanDialogHelper.setClickableSpan(spanStr, content, "《隐私政策》", Color.parseColor("#3BB372"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLinkClick("隐私政策");
            }
        });

        ((TextView)findViewById(R.id.ContentText)).append(spanStr);
        ((TextView)findViewById(R.id.ContentText)).setMovementMethod(LinkMovementMethod.getInstance());
        // Declining only closes the dialog; the listener is not told, so the caller sees no answer
        // at all.
        findViewById(R.id.NoText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.OkText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs while the dialog is still showing, and the dialog is closed
                // after it returns.
                listener.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show(), which has already run onCreate and set the content. Zero decor
        // padding with MATCH_PARENT width lets the dialog span the screen at its content height.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    public interface AgreementListener {
        void onConfirm();
        void onLinkClick(String title);
    }
}
