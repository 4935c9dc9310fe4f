/*
 * Edits a name in a centred dialog whose listener both supplies the starting name and receives the
 * result. onCreate asks the listener for the current name to prefill the field. Confirming with
 * non-empty text calls onRename and closes the dialog. An empty field instead shows a
 * MessageDialog and keeps the dialog open.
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
import com.dx.myapplication.util.MessageDialog;

public class RenameDialog extends Dialog {

    private EditText nameEdit;

    private Context context;
    private RenameListener listener;

    /**
     * The listener must be non-null because onCreate calls getName() on it unconditionally.
     */
    public RenameDialog(@NonNull Context context,RenameListener listener) {
        super(context, R.style.HomeDialog);
        this.context=context;
        this.listener=listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_rename);
        nameEdit=findViewById(R.id.NameEdit);
        // getName() is called twice, once for the null test and once for the value, so it needs to
        // return the same result both times.
        if (listener.getName()!=null){
            nameEdit.setText(listener.getName());
        }
        findViewById(R.id.noText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.okText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(""+nameEdit.getText())){
                    new MessageDialog(context).setMessage(false,"请输入名字").show();
                }else{
                    // Only reached with non-empty text, and the listener is notified before the
                    // dialog closes.
                    listener.onRename(""+nameEdit.getText());
                    dismiss();
                }
            }
        });

    }


    @Override
    public void show() {
        super.show();
        // Centred, full width and content height, with the decor padding cleared.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }


    public interface RenameListener{
        /**
         * A null return leaves the field as the layout defines it.
         */
        String getName();
        void onRename(String name);
    }

}
