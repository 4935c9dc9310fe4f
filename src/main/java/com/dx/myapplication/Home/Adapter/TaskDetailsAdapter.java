/*
 * Lists the phone numbers of one task, each with its dial date, formatted talk time and a status
 * word. Each row also has a button to call the number and one to open its TaskDialog. The status
 * is chosen from the formatted talk-time text: empty or "0" adds not connected, anything else adds
 * dialled. Calls go through PhoneUtils.callPhone.
 */
package com.dx.myapplication.Home.Adapter;

import android.support.annotation.RequiresApi;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.SelectTaskContentBean;
import com.dx.myapplication.Home.dialog.TaskDialog;
import com.dx.myapplication.R;
import com.dx.myapplication.util.DateFormatter;
import com.dx.myapplication.sim.PhoneUtils;

import java.util.List;

/**
 * 任务详部
 */

public class TaskDetailsAdapter extends BaseListViewAdapter{
    /**
     * Each entry gives one row, by position.
     */
    private List<SelectTaskContentBean.ResultBean.ListBean> tels;

    public TaskDetailsAdapter(Context context,List<SelectTaskContentBean.ResultBean.ListBean> tels) {
        super(context);
        this.tels=tels;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_task_details;
    }

    @Override
    public int mCount() {
        return tels.size();
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        TaskDetailsHolder holder=(TaskDetailsHolder)base;
        // A null number or date shows as empty text.
        holder.telText.setText(tels.get(position).getTel()!=null?tels.get(position).getTel():"");
        holder.dialDateText.setText(tels.get(position).getDialDate()!=null?tels.get(position).getDialDate():"");
        // The status test reads the text this line sets, not the raw talk time. Which entries
        // count as not connected therefore depends on what DateFormatter.format returns for each
        // value.
        holder.talkTimeText.setText(new DateFormatter().format(tels.get(position).getTalkTime()));
        if("".equals(""+holder.talkTimeText.getText())||"0".equals(""+holder.talkTimeText.getText()))
            holder.talkTimeText.setText(holder.talkTimeText.getText()+"   未接通");
        else
            holder.talkTimeText.setText(holder.talkTimeText.getText()+"   已拨打");
        // The handler is marked as needing API level M (Android 6.0), matching what callPhone is
        // given.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // The raw number is passed even when null, unlike the displayed text, which shows
                // "" for null.
                PhoneUtils.callPhone(context,0,tels.get(position).getTel(),false,false);
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the entry bean itself rather than a copy of its fields.
                new TaskDialog(context,tels.get(position)).show();
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        // Finds the row's five text views once per holder, two of which act as buttons.
        TaskDetailsHolder holder=new TaskDetailsHolder();
        holder.telText=(TextView)view.findViewById(R.id.TelText);
        holder.dialDateText=(TextView)view.findViewById(R.id.timeText);
        holder.talkTimeText=(TextView)view.findViewById(R.id.sText);
        holder.callButton=(TextView)view.findViewById(R.id.bdText);
        holder.editButton=(TextView)view.findViewById(R.id.ckbjText);
        return holder;
    }

    /**
     * Holds one row's views. callButton and editButton are TextViews used as buttons.
     */
    public class TaskDetailsHolder extends ViewHolder{
        TextView telText;
        TextView dialDateText;
        TextView talkTimeText;
        TextView callButton;
        TextView editButton;
    }

}
