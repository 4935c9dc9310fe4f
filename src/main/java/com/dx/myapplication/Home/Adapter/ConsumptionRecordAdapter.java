/*
 * Shows consumption records grouped by a key. Each outer row displays the group's key and embeds a
 * ListView that lists that group's records through ConsumptionItemAdapter. InstantiationView
 * creates one ArrayList and one inner adapter bound to it for each outer row view. logic then
 * swaps the list's contents for the current group and notifies the inner adapter.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.SelectRecordByDateBean;
import com.dx.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionRecordAdapter extends BaseListViewAdapter {

    private List<SelectRecordByDateBean.SelectRecordByDateListBean> groups;

    public ConsumptionRecordAdapter(Context context, List<SelectRecordByDateBean.SelectRecordByDateListBean> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_records_of_consumption_1;
    }

    @Override
    public int mCount() {
        return groups.size();
    }

    @Override
    public void logic(ViewHolder holder, View view, int i) {
        final ConsumptionRecordViewHolder viewHolder = (ConsumptionRecordViewHolder) holder;

        viewHolder.timeText.setText(groups.get(i).getKey());

        //设置listView数据
        viewHolder.items.clear();
        // The holder's list is emptied and refilled in place rather than replaced, because the
        // inner adapter holds a reference to this exact list. Assigning a new list would leave it
        // showing the previous group.
        viewHolder.items.addAll(groups.get(i).getDatas());
        // Without this notify, the inner ListView would keep its old row count and contents after
        // the swap.
        viewHolder.adapter.notifyDataSetChanged();

    }

    public class ConsumptionRecordViewHolder extends ViewHolder {
        TextView timeText;
        ListView listView;
        List<SelectRecordByDateBean.SelectRecordByDateList> items;
        ConsumptionItemAdapter adapter;
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        ConsumptionRecordViewHolder viewHolder = new ConsumptionRecordViewHolder();
        viewHolder.timeText = (TextView) view.findViewById(R.id.TimeText);
        viewHolder.listView = (ListView) view.findViewById(R.id.listview);

        // These are built once per outer row view, so logic can reuse the same list and inner
        // adapter when the row is bound to another group.
        viewHolder.items = new ArrayList<>();
        viewHolder.adapter = new ConsumptionItemAdapter(context, viewHolder.items);
        viewHolder.listView.setAdapter(viewHolder.adapter);
        return viewHolder;
    }

}
