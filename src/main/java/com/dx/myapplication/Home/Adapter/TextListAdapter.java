/*
 * Binds a list of strings, one per row, into a single TextView; the list is held by reference, and
 * mCount follows its current size.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.R;

import java.util.List;

public class TextListAdapter extends BaseListViewAdapter {
    private List<String> list;

    public TextListAdapter(Context context, List<String> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_customer_details_thjl;
    }

    @Override
    public int mCount() {
        return list.size();
    }

    @Override
    public void logic(ViewHolder base, View view, int position) {
        TextViewHolder holder = (TextViewHolder) base;
        // A null string shows as empty text rather than leaving a recycled row's old content.
        holder.ContentText.setText(list.get(position) != null ? list.get(position) : "");
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        TextViewHolder holder = new TextViewHolder();
        holder.ContentText = (TextView) view.findViewById(R.id.ContentText);
        return holder;
    }

    public class TextViewHolder extends ViewHolder {
        TextView ContentText;
    }
}
