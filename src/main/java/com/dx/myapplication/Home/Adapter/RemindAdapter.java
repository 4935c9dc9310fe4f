/*
 * Lists reminders with a read or unread label, content and date, plus a delete action, and drives
 * status changes through updateRemindStatus on the context, which must be a CHAONIMA. Tapping a
 * row asks for status 3 and, once answered, marks the reminder "3", redraws and opens
 * CustomerDetailsActivity with the reminder's id. Delete asks for status 4 and drops the reminder
 * from the list in its callback.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.cnmBean;
import com.dx.myapplication.Home.Activity.CHAONIMA;
import com.dx.myapplication.Home.Activity.CustomerDetailsActivity;
import com.dx.myapplication.R;

import java.util.List;

public class RemindAdapter extends BaseListViewAdapter {

    private List<cnmBean.ResultBean.ListBean> reminders;

    public RemindAdapter(Context context, List<cnmBean.ResultBean.ListBean> reminders) {
        super(context);
        this.reminders = reminders;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_asdasdasdasd;
    }

    @Override
    public int mCount() {
        return reminders.size();
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        RemindViewHolder vh = (RemindViewHolder) base;
        // Only status "2" gets the first label; any other value, including the "3" set after a
        // tap, gets the second. With status "2" and content "Call back", the row reads that label,
        // two spaces, then "Call back".
        String statusLabel = reminders.get(position).getRemindStatus().equals("2")?"未读":"已读";
        String content = reminders.get(position).getRemindContent() != null ? reminders.get(position).getRemindContent():"";
        vh.contentView.setText(statusLabel + "  " + content);
        vh.dateView.setText(reminders.get(position).getRemindDate());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reminder is held itself, as a delete answered meanwhile shifts positions.
                final cnmBean.ResultBean.ListBean reminder = reminders.get(position);
                ((CHAONIMA)context).updateRemindStatus(reminder.getId(), 3, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        // The local status is set to the code just sent, so the row shows the
                        // second label at once without a reload.
                        reminder.setRemindStatus("3");
                        notifyDataSetChanged();
                        CustomerDetailsActivity.start(context,reminder.getId());
                    }
                });
            }
        });
        vh.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final cnmBean.ResultBean.ListBean reminder = reminders.get(position);
                ((CHAONIMA)context).updateRemindStatus(reminder.getId(), 4, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        // Removed by object, not by position, since other deletes answered first
                        // may already have shifted the indices.
                        reminders.remove(reminder);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        RemindViewHolder vh = new RemindViewHolder();
        vh.contentView = (TextView) view.findViewById(R.id.nmb);
        vh.dateView = (TextView) view.findViewById(R.id.nmb2);
        vh.deleteView = (TextView) view.findViewById(R.id.deleteText);
        return vh;
    }

    public class RemindViewHolder extends ViewHolder {
        TextView contentView;
        TextView dateView;
        TextView deleteView;

        public RemindViewHolder() {
            super();
        }
    }
}
