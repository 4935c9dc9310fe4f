/*
 * Lists the label texts of one task number in a RecyclerView, one row per SignListBean, with no
 * click handling. It uses the same home_item_sign row as DialAdapter but fills only NameText, from
 * getSignContent.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dx.myapplication.Bean.SelectTaskContentBean;
import com.dx.myapplication.R;

import java.util.List;

/**
 * The labels of a task number, shown only.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.LabelViewHolder> {

    private Context context;
    private List<SelectTaskContentBean.ResultBean.ListBean.SignListBean> signs;

    public TaskAdapter(Context context, List<SelectTaskContentBean.ResultBean.ListBean.SignListBean> signs) {
        this.context = context;
        this.signs = signs;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        // Only the text is bound. After the shared list changes, the owner must notify the adapter
        // before rows update.
        holder.nameText.setText(signs.get(position).getSignContent());
    }

    @Override
    public int getItemCount() {
        return signs.size();
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public LabelViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.NameText);
        }
    }
}
