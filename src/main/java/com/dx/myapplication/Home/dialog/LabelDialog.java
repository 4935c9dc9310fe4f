/*
 * Shows a centred dialog with one text field for a name, which can be prefilled, plus cancel and
 * confirm actions. Confirming with non-empty text hands the entered string to the listener and
 * closes the dialog. Cancel closes it without calling the listener.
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

public class LabelDialog extends Dialog {

    private EditText nameEdit;

    /**
     * Initial text for the field. Null leaves the field as the layout defines it.
     */
    private String name;
    private NameListener listener;

    /**
     * The listener must be non-null because the confirm handler calls it without a check.
     */
    public LabelDialog(@NonNull Context context,String name,NameListener listener) {
        super(context, R.style.HomeDialog);
        this.name=name;
        this.listener=listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_label);
        nameEdit=findViewById(R.id.NameEdit);
        if (name!=null){
           nameEdit.setText(name);
        }
        findViewById(R.id.CancelText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.DetermineText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // empty input is ignored and the dialog stays open
                if (!"".equals(""+nameEdit.getText())){
                    // Concatenating with an empty string turns the field's text into a plain
                    // String before it is passed on.
                    listener.onConfirm(""+nameEdit.getText());
                    dismiss();
                }
            }
        });

    }


    @Override
    public void show() {
        super.show();
        // Centres the window, stretches it across the screen width, sizes its height to the
        // content and clears the decor view's padding so the layout reaches the edges.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    public interface NameListener{
        void onConfirm(String name);
    }
}
