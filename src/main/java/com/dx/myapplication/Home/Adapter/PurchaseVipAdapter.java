/*
 * Shows the VIP plans as a single-choice list: each row shows a name, a price and a tick taken
 * from the plan's judge flag. A tap clears judge on every plan, sets it on the tapped plan and
 * redraws. After any tap exactly one plan is ticked, and the chosen plan is read from the flags in
 * the list passed in.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Bean.SelectVipTypeBean;
import com.dx.myapplication.R;

import java.util.List;

/**
 * The VIP plans. Tapping one selects it and only it.
 */
public class PurchaseVipAdapter extends RecyclerView.Adapter<PurchaseVipAdapter.VipViewHolder> {

    private Context context;
    private List<SelectVipTypeBean.ResultListBean> vipTypes;

    public PurchaseVipAdapter(Context context, List<SelectVipTypeBean.ResultListBean> vipTypes) {
        this.context = context;
        this.vipTypes = vipTypes;
    }

    @Override
    public VipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_purchase_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(VipViewHolder holder, final int position) {
        holder.nameText.setText(vipTypes.get(position).getName());
        // The price is appended after the yuan sign exactly as the bean returns it, with no
        // formatting.
        holder.priceText.setText("￥" + vipTypes.get(position).getPrice());
        holder.xzImg.setImageResource(vipTypes.get(position).isJudge() ? R.drawable.img_ok : R.drawable.img_no);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every plan before setting one keeps the choice exclusive. With plan A
                // ticked and plan C tapped, the loop clears A and then C is set, leaving only C.
                // Tapping the plan that is already ticked leaves it ticked.
                for (SelectVipTypeBean.ResultListBean vipType : vipTypes) {
                    vipType.setJudge(false);
                }
                vipTypes.get(position).setJudge(true);
                // Every row is redrawn because the previously ticked row changes as well as the
                // tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return vipTypes.size();
    }

    public class VipViewHolder extends RecyclerView.ViewHolder {
        ImageView xzImg;
        TextView nameText;
        TextView priceText;

        public VipViewHolder(View view) {
            super(view);
            xzImg = (ImageView) view.findViewById(R.id.xzImg);
            nameText = (TextView) view.findViewById(R.id.NameText);
            priceText = (TextView) view.findViewById(R.id.PriceText);
        }
    }
}
