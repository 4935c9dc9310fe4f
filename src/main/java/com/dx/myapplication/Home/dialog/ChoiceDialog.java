/*
 * Centred two-button dialog that shows a caller-supplied title and reports which button was
 * pressed as one boolean to a ChoiceListener. onCreate sets the title and wires both buttons, each
 * of which calls the listener and then closes. show() widens the window to full width after it
 * appears.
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

public class ChoiceDialog extends Dialog {

    /**
     * The constructor always overwrites the empty default, so a null title reaches setText
     * unchanged.
     */
    private String title = "";
    private ChoiceListener listener;

    public ChoiceDialog(@NonNull Context context, String title, ChoiceListener listener) {
        super(context, R.style.HomeDialog);
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_jxbd);

        ((TextView)findViewById(R.id.TitleText)).setText(title);

        // The No button reports true to onResult.
        findViewById(R.id.NoText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onResult(true);
                dismiss();
            }
        });
        // The Yes button reports false, the reverse of the No button. Callers must read the flag
        // with this mapping in mind.
        findViewById(R.id.YesText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onResult(false);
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

    public interface ChoiceListener {
        void onResult(boolean resume);
    }
}
