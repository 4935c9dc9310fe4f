/*
 * Shows one consumption record per row, with its order number, specification, pay mode, paid
 * amount and date taken from a SelectRecordByDateList entry. The constructor keeps a reference to
 * the given list instead of building its own, so ConsumptionRecordAdapter can refill that same
 * list and then notify this adapter to redraw. InstantiationView looks up the five TextViews of a
 * row view, and logic writes one record into them by position.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.SelectRecordByDateBean;
import com.dx.myapplication.R;

import java.util.List;

public class ConsumptionItemAdapter extends BaseListViewAdapter {
    private List<SelectRecordByDateBean.SelectRecordByDateList> records;

    public ConsumptionItemAdapter(Context context, List<SelectRecordByDateBean.SelectRecordByDateList> records) {
        super(context);
        this.records = records;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_records_of_consumption_2;
    }

    @Override
    public int mCount() {
        return records.size();
    }

    @Override
    public void logic(ViewHolder holder, View view, int i) {
        ConsumptionItemViewHolder viewHolder = (ConsumptionItemViewHolder) holder;
        // Every field falls back to an empty string when its value is null, so each bind writes
        // all five views even when a record has gaps.
        viewHolder.orderText.setText(records.get(i).getOrderNumber() != null ? records.get(i).getOrderNumber() : "");
        viewHolder.specificationsText.setText(records.get(i).getCommoditySpecifications() != null ? records.get(i).getCommoditySpecifications() : "");
        viewHolder.paymentMethodText.setText(records.get(i).getPayMode() != null ? records.get(i).getPayMode() : "");
        // The paid amount is not a String, so it is shown through toString(). A null amount shows
        // as empty instead of throwing.
        viewHolder.paidInAmountText.setText(records.get(i).getPayMoney() != null ? records.get(i).getPayMoney().toString() : "");
        viewHolder.paidInTimeText.setText(records.get(i).getDate() != null ? records.get(i).getDate() : "");

    }

    public class ConsumptionItemViewHolder extends ViewHolder {
        TextView orderText;
        TextView specificationsText;
        TextView paymentMethodText;
        TextView paidInAmountText;
        TextView paidInTimeText;
    }

    /**
     * The casts require the row view to hold TextViews under these five ids. logic casts the
     * holder back to ConsumptionItemViewHolder, so this method and logic must stay paired.
     */
    @Override
    public ViewHolder InstantiationView(View view) {
        ConsumptionItemViewHolder viewHolder = new ConsumptionItemViewHolder();
        viewHolder.orderText = (TextView) view.findViewById(R.id.OrderText);
        viewHolder.specificationsText = (TextView) view.findViewById(R.id.SpecificationsText);
        viewHolder.paymentMethodText = (TextView) view.findViewById(R.id.PaymentMethodText);
        viewHolder.paidInAmountText = (TextView) view.findViewById(R.id.PaidInAmountText);
        viewHolder.paidInTimeText = (TextView) view.findViewById(R.id.PaidInTimeText);
        return viewHolder;
    }
}
