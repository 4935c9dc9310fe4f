/*
 * Centred dialog that asks for a group name in one text field and passes it to a GroupingListener.
 * onCreate wires a cancel button that only closes and a confirm button that closes and hands over
 * the text. show() widens the window to full width after it appears.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.dx.myapplication.R;

public class GroupingDialog extends Dialog {

    private GroupingListener listener;
    private EditText groupEdit;
    private Context context;

    public GroupingDialog(@NonNull Context context, GroupingListener listener) {
        super(context, R.style.HomeDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_grouping);

        // The input field reuses the same view id as the exchange-code layout, but within this
        // dialog's own layout.
        groupEdit = findViewById(R.id.DhmEdit);
        findViewById(R.id.qxText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.qdText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefixing with "" turns the Editable into a String. Empty input leaves the
                // dialog open and never calls the listener.
                if (!"".equals("" + groupEdit.getText())) {
                    // The dialog closes before the listener receives the name.
                    dismiss();
                    listener.onConfirm("" + groupEdit.getText());
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    public interface GroupingListener {
        void onConfirm(String content);
    }
}
