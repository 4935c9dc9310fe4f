/*
 * Fills each row of a list of SMS sending tasks and turns the row's buttons into calls back to the
 * owning TaskFragment. InstantiationView looks up the row's widgets once into an
 * SmsTaskViewHolder, and logic then binds one task into that holder. It shows the task's fields
 * and attaches click handlers for delete, report, rename, export and selection. Delete and rename
 * go through a dialog and end in fragment.updateTask with a map keyed by the task id, while report
 * and export pass the id directly.
 */
package com.dx.myapplication.Home.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.MySmsTaskBean;
import com.dx.myapplication.Home.Fragment.TaskFragment;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.dialog.RenameDialog;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsTaskAdapter extends BaseListViewAdapter {

    /**
     * Receives every row action; its context is also handed to the base adapter in the
     * constructor.
     */
    private TaskFragment fragment;

    /**
     * Held by reference, not copied, so the fragment and this adapter see the same rows; mCount
     * reports its size.
     */
    private List<MySmsTaskBean.ResultBean.ListBean> tasks;

    public SmsTaskAdapter(TaskFragment fragment, List<MySmsTaskBean.ResultBean.ListBean> tasks) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.tasks = tasks;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_task_short_message;
    }

    @Override
    public int mCount() {
        return tasks.size();
    }

    @Override
    public void logic(final ViewHolder holder, View convertView, final int position) {
        // The cast only holds because InstantiationView always returns an SmsTaskViewHolder. Each
        // call sets new listeners, replacing those left from whatever position the holder showed
        // before, so every handler acts on the row passed in here.
        SmsTaskViewHolder viewHolder = (SmsTaskViewHolder) holder;
        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs confirmation; only onConfirm builds and sends the request.
                new InquiryDialog(context, "是否删除", new InquiryDialog.InquiryConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", tasks.get(position).getId());
                        // Type 1 is sent with delete, rename and export alike; updateTask tells
                        // the actions apart by the keys present, and rename also carries taskName.
                        map.put("type", 1);
                        fragment.updateTask(map);
                    }
                }).show();
            }
        });
        viewHolder.reportFormText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.viewSmsTaskReport(tasks.get(position).getId());
            }
        });
        viewHolder.renameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reads the current name through getName and hands the entered name to
                // onRename, which sends it as taskName together with the task id.
                new RenameDialog(context, new RenameDialog.RenameListener() {
                    @Override
                    public void onRename(String name) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", tasks.get(position).getId());
                        map.put("taskName", name);
                        map.put("type", 1);
                        fragment.updateTask(map);
                    }

                    @Override
                    public String getName() {
                        return tasks.get(position).getTaskName();
                    }
                }).
                        show();
            }
        });
        viewHolder.exportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export does not build a map; it passes the task id and the constant 1 straight
                // to the fragment.
                fragment.exportTaskReport(tasks.get(position).getId(),1);
            }
        });
        viewHolder.choiceArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selection flag in the shared list entry and redraws the list, which is
                // what swaps choiceImage below; because the flag lives in the data, it survives
                // row reuse.
                tasks.get(position).setJudge(!tasks.get(position).isJudge());
                notifyDataSetChanged();
            }
        });
        viewHolder.choiceImage.setImageResource(tasks.get(position).isJudge() ? R.drawable.img_ok : R.drawable.img_no);
        viewHolder.timeText.setText(tasks.get(position).getTaskDate() != null ? tasks.get(position).getTaskDate() : "");
        viewHolder.nameText.setText(tasks.get(position).getTaskName() != null ? tasks.get(position).getTaskName() : "");
        // Any state other than 0 counts as finished, e.g. a state of 2 also shows 已完成.
        viewHolder.stateText.setText(tasks.get(position).getTaskState() == 0 ? "未完成" : "已完成");
        viewHolder.alreadySentText.setText("已发送条数：" + tasks.get(position).getAlreadySent());
        viewHolder.failText.setText("失败条数：" + tasks.get(position).getAlreadyFail());
        // A missing success rate is shown as 0%, while the sent and failed counts are printed as
        // they are.
        viewHolder.successRateText.setText("成功率：" + (tasks.get(position).getSuccessRate() != null ? tasks.get(position).getSuccessRate() : "0%"));
    }

    @Override
    public ViewHolder InstantiationView(View convertView) {
        // Each widget is looked up once here so logic can bind without repeated lookups; an id
        // missing from home_item_task_short_message leaves that field null.
        SmsTaskViewHolder viewHolder = new SmsTaskViewHolder();
        viewHolder.choiceArea=convertView.findViewById(R.id.FView);
        viewHolder.choiceImage = convertView.findViewById(R.id.ChoiceImg);
        viewHolder.nameText = convertView.findViewById(R.id.NameText);
        viewHolder.stateText = convertView.findViewById(R.id.StateText);
        viewHolder.alreadySentText = convertView.findViewById(R.id.AlreadyText);
        viewHolder.failText = convertView.findViewById(R.id.FailText);
        viewHolder.successRateText = convertView.findViewById(R.id.SuccessText);
        viewHolder.timeText = convertView.findViewById(R.id.TimeText);
        viewHolder.deleteText = convertView.findViewById(R.id.DeleteText);
        viewHolder.reportFormText = convertView.findViewById(R.id.ReportFormText);
        viewHolder.renameText = convertView.findViewById(R.id.RenameText);
        viewHolder.exportText = convertView.findViewById(R.id.ExportText);
        return viewHolder;
    }

    /**
     * Field holder for one row; choiceArea is the tap target for selection and choiceImage shows
     * the selection state.
     */
    public class SmsTaskViewHolder extends ViewHolder {
        View choiceArea;
        ImageView choiceImage;
        TextView nameText, stateText, alreadySentText, failText, successRateText, timeText, deleteText, reportFormText, renameText, exportText;

    }
}
