/*
 * A chooser anchored at the bottom of the screen with three actions. They report a state to the
 * listener as true, false or null and then close the dialog. The boxed Boolean parameter is what
 * allows the third, null, answer.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dx.myapplication.R;

public class TaskStateDialog  extends Dialog {

    private StateListener listener;

    /**
     * Only the listener is kept because the dialog builds no adapters or child dialogs that would
     * need the context.
     */
    public TaskStateDialog(@NonNull Context context,StateListener listener) {
        super(context, R.style.HomeDialog);
        this.listener=listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_task_state);
        findViewById(R.id.OkText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss(), so it runs while the dialog is still
                // showing. The other two actions follow the same order.
                listener.onStateChosen(true);
                dismiss();
            }
        });
        findViewById(R.id.NoText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStateChosen(false);
                dismiss();
            }
        });
        // null selects all states
        findViewById(R.id.qbText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStateChosen(null);
                dismiss();
            }
        });
    }



    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Anchored to the bottom edge at full width and content height, with the decor padding
        // removed so it spans the screen from edge to edge.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }


    public interface StateListener{
        /**
         * Implementations must handle null as well as true and false.
         */
        void onStateChosen(Boolean state);
    }

}
