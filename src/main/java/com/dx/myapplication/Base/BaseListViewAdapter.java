package com.dx.myapplication.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * ListView adapter base. A row is inflated from getLayoutView() once, its holder comes from
 * InstantiationView and is kept in the row's tag, and logic fills the row for each position.
 */
public abstract class BaseListViewAdapter extends BaseAdapter {

    protected Context context;

    public BaseListViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * The row layout.
     */
    public abstract int getLayoutView();

    /**
     * The number of rows.
     */
    public abstract int mCount();

    /**
     * Fills the row at position. Runs for new and recycled rows alike.
     */
    public abstract void logic(ViewHolder holder, View view, int position);

    /**
     * Finds the row's views once, when the row is inflated.
     */
    public abstract ViewHolder InstantiationView(View view);

    @Override
    public int getCount() {
        return mCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutView(), parent, false);
            holder = InstantiationView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        logic(holder, convertView, position);
        return convertView;
    }

    /**
     * Holds a row's views; each adapter extends it.
     */
    public static class ViewHolder {
    }
}
