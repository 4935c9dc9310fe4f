/*
 * Shows one row per SIM entry from Constants, with minus and plus buttons that change a per-SIM
 * count. Each change is sent through SIMSettingsActivity.saveSimType first, and the local count
 * moves only when that call reports back. Only positions 0 and 1 map to request keys; later rows
 * render, but their buttons do nothing.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SIMBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Activity.SIMSettingsActivity;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimAdapter extends BaseListViewAdapter {
    /**
     * Read once from Constants when the adapter is constructed; mCount and every bind use this
     * list.
     */
    List<SIMBean> simList = Constants.getConstants().getSIM();

    public SimAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_double;
    }

    @Override
    public int mCount() {
        return simList.size();
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        SimViewHolder holder = (SimViewHolder) base;
        // Rows are numbered from 1, so position 0 shows as card 1.
        holder.SIMText.setText("SIM卡" + (position + 1));
        holder.NumText.setText(simList.get(position).getNum() + "次");
        holder.ReduceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of 1 is the floor for the minus button: at 1 nothing is sent, and at 2
                // the request asks for 1.
                if (simList.get(position).getNum() == 1) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                switch (position) {
                    case 0:
                    case 1:
                        // Position 0 writes sim1Times and position 1 writes sim2Times; for
                        // example, a count of 3 on the second row sends sim2Times 3 - 1 = 2.
                        map.put(position == 0 ? "sim1Times" : "sim2Times", simList.get(position).getNum() - 1);
                        ((SIMSettingsActivity) context).saveSimType(map, new BasePresenter.Callback() {
                            @Override
                            public void getData(Object o) {
                                // Decrements from the count current at callback time rather than
                                // storing the value that was sent.
                                simList.get(position).setNum(simList.get(position).getNum() - 1);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        holder.AddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                switch (position) {
                    case 0:
                    case 1:
                        // No upper limit is checked; a count of 3 on the first row sends sim1Times
                        // 4.
                        map.put(position == 0 ? "sim1Times" : "sim2Times", simList.get(position).getNum() + 1);
                        ((SIMSettingsActivity) context).saveSimType(map, new BasePresenter.Callback() {
                            @Override
                            public void getData(Object o) {
                                simList.get(position).setNum(simList.get(position).getNum() + 1);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        SimViewHolder holder = new SimViewHolder();
        holder.SIMText = (TextView) view.findViewById(R.id.SIMText);
        holder.NumText = (TextView) view.findViewById(R.id.NumText);
        holder.ReduceImg = (ImageView) view.findViewById(R.id.ReduceImg);
        holder.AddImg = (ImageView) view.findViewById(R.id.AddImg);
        return holder;
    }

    public class SimViewHolder extends ViewHolder {
        TextView SIMText;
        TextView NumText;
        ImageView ReduceImg;
        ImageView AddImg;
    }
}
