/*
 * Shows a centred list of contacts built by ContactListAdapter. Picking one passes its telephone
 * string to the listener and closes the dialog. If the dialog is closed any other way, the
 * listener is not called.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;

import com.dx.myapplication.R;
import com.dx.myapplication.Home.Adapter.ContactListAdapter;

public class MailListDialog extends Dialog   {

    private MailListener listener;
    /**
     * Kept because the adapter is built later in onCreate and needs a context.
     */
    private Context context;

    public MailListDialog(@NonNull Context context,MailListener listener) {
        super(context, R.style.HomeDialog);
        this.context=context;
        this.listener=listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_mail_list);
        ListView listView=findViewById(R.id.listview);
        listView.setAdapter(new ContactListAdapter(context, new ContactListAdapter.OnContactSelectedListener() {
            @Override
            public void onContactSelected(String tel) {
                listener.onSelect(tel);
                dismiss();
            }
        }));
    }

    @Override
    public void show() {
        super.show();
        // Centred, full width and content height, with the decor padding removed.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    public interface MailListener{
        void onSelect(String tel);
    }

}
