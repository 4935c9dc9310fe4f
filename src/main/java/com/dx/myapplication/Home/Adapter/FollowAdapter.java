/*
 * Binds follow records from a list held by reference, each row showing the entry's follow text and
 * its date in two TextViews.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.SelectByICIdBean;
import com.dx.myapplication.R;

import java.util.List;

public class FollowAdapter extends BaseListViewAdapter {
    private List<SelectByICIdBean.ResultBean.FollowListBean> list;

    public FollowAdapter(Context context, List<SelectByICIdBean.ResultBean.FollowListBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_list_customer_details_gjjl;
    }

    @Override
    public int mCount() {
        return list.size();
    }

    @Override
    public void logic(ViewHolder base, View view, int position) {
        FollowViewHolder holder = (FollowViewHolder) base;
        // A null follow text or date shows as empty, so a recycled row never keeps the previous
        // entry's text.
        holder.contentText.setText(list.get(position).getFollow() != null ? list.get(position).getFollow() : "");
        holder.timeText.setText(list.get(position).getDate() != null ? list.get(position).getDate() : "");
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        FollowViewHolder holder = new FollowViewHolder();
        holder.contentText = (TextView) view.findViewById(R.id.contentText);
        holder.timeText = (TextView) view.findViewById(R.id.timeText);
        return holder;
    }

    /**
     * Private, as only this adapter builds it and casts it back in logic.
     */
    private class FollowViewHolder extends ViewHolder {
        TextView contentText;
        TextView timeText;
    }
}
