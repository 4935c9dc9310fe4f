/*
 * Lists device contacts and reports the phone number of the row that is tapped. The contacts are
 * read once through ContactsHelper.queryContacts when the adapter is constructed, so the rows
 * reflect that single query. logic fills the phone and name fields and attaches a row click
 * listener. That listener passes the row's phone number to the OnContactSelectedListener given to
 * the constructor.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.R;
import com.dx.myapplication.sim.ContactsHelper;

import java.util.List;

public class ContactListAdapter extends BaseListViewAdapter {

    private List<ContactsHelper.ContactEntry> contacts;

    public interface OnContactSelectedListener {
        void onContactSelected(String telephone);
    }

    private OnContactSelectedListener listener;

    public ContactListAdapter(Context context, OnContactSelectedListener listener) {
        super(context);
        this.contacts = ContactsHelper.queryContacts(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_mail_list;
    }


    @Override
    public int mCount() {
        return this.contacts.size();
    }

    @Override
    public void logic(ViewHolder holder, View view, final int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        viewHolder.telephoneText.setText(contacts.get(position).getPhone());
        // Only the name gets a null fallback; the phone number is set exactly as returned.
        viewHolder.nameText.setText(contacts.get(position).getName() != null ? contacts.get(position).getName() : "");

        // The listener goes on the whole row and is set again on every bind. A reused view
        // therefore reports the contact at its current position, which the final parameter
        // captures.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener from the constructor is called without a null check, so it must be
                // non-null.
                listener.onContactSelected(contacts.get(position).getPhone());
            }
        });
    }

    public class ContactViewHolder extends ViewHolder {
        TextView telephoneText;
        TextView nameText;
    }


    @Override
    public ViewHolder InstantiationView(View view) {
        ContactViewHolder viewHolder = new ContactViewHolder();
        viewHolder.telephoneText = (TextView) view.findViewById(R.id.TelephoneText);
        viewHolder.nameText = (TextView) view.findViewById(R.id.NameText);
        return viewHolder;
    }


}
