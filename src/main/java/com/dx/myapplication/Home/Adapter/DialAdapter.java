/*
 * Shows label chips in a RecyclerView, each with its text and a tick icon. A tap flips the chip's
 * judge flag inside the list passed in and redraws every row, so the selection is held in that
 * shared list rather than in the adapter.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Bean.SelectSignByUserId2Bean;
import com.dx.myapplication.R;

import java.util.List;

/**
 * Label chips under a finished call. Tapping one ticks or unticks it; DialDialog sends the ticked
 * ones.
 */
public class DialAdapter extends RecyclerView.Adapter<DialAdapter.DialViewHolder> {

    private Context context;
    private List<SelectSignByUserId2Bean.ResultBean> signs;

    public DialAdapter(Context context, List<SelectSignByUserId2Bean.ResultBean> signs) {
        this.context = context;
        this.signs = signs;
    }

    @Override
    public DialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new DialViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(DialViewHolder holder, final int position) {
        holder.nameText.setText(signs.get(position).getSign());
        // EditCustomerAdapter and TaskAdapter inflate the same home_item_sign layout and never
        // touch this icon. Here it is made visible on every bind.
        holder.xzImg.setVisibility(View.VISIBLE);
        holder.xzImg.setImageResource(signs.get(position).isJudge() ? R.drawable.img_ok : R.drawable.img_no);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped in place, for example false to true. notifyDataSetChanged
                // then rebinds the row so the icon follows.
                signs.get(position).setJudge(!signs.get(position).isJudge());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return signs.size();
    }

    public class DialViewHolder extends RecyclerView.ViewHolder {
        ImageView xzImg;
        TextView nameText;

        public DialViewHolder(View view) {
            super(view);
            xzImg = (ImageView) view.findViewById(R.id.xzImg);
            nameText = (TextView) view.findViewById(R.id.NameText);
        }
    }
}
