/*
 * Lists a customer's label texts in a RecyclerView, one row per LabelNameBean, with no click
 * handling. It reuses the home_item_sign row and sets only its NameText, so the tick icon keeps
 * whatever state the layout gives it.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dx.myapplication.Bean.SelectByICIdBean;
import com.dx.myapplication.R;

import java.util.List;

/**
 * The customer's labels, shown only.
 */
public class EditCustomerAdapter extends RecyclerView.Adapter<EditCustomerAdapter.LabelViewHolder> {

    private Context context;
    private List<SelectByICIdBean.ResultBean.LabelNameBean> labels;

    public EditCustomerAdapter(Context context, List<SelectByICIdBean.ResultBean.LabelNameBean> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        // Only the text is bound. The list is held by reference, so after changing it the owner
        // must call a notify method before rows change.
        holder.nameText.setText(labels.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public LabelViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.NameText);
        }
    }
}
