/*
 * Asks for a name in a centred dialog that has cancel and save actions. Saving with non-empty text
 * passes the string to the listener and closes the dialog. Cancel closes it without notifying
 * anyone.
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

public class PreservationDialog extends Dialog {

    /**
     * Looked up in onCreate, so it stays null until the dialog has been created.
     */
    private EditText nameEdit;

    private PreservationListener listener;

    /**
     * No initial text is taken, so the field starts as the layout defines it.
     */
    public PreservationDialog(@NonNull Context context,PreservationListener listener) {
        super(context, R.style.HomeDialog);
        this.listener=listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_item_preservation);
        nameEdit=findViewById(R.id.NameEdit);
        findViewById(R.id.CancelText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.PreservationlText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // empty input is ignored and the dialog stays open
                if (!"".equals(""+nameEdit.getText())){
                    // The listener is called here without a null check, so it must be supplied.
                    listener.onConfirm(""+nameEdit.getText());
                    dismiss();
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // Centres the window at full width and content height and removes the decor padding so the
        // layout fills the width.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    public interface PreservationListener{
        void onConfirm(String name);
    }


}
