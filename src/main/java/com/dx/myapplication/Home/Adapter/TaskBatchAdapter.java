/*
 * Lists batch dialing tasks. Each row can be deleted, renamed, viewed as a report, exported,
 * edited, selected or opened for details. Delete and rename go to TaskFragment.updateTask as a map
 * with id and type 0, and rename adds taskName. Report and export are also passed to the fragment,
 * while edit and details start their own activities. No handler changes the list here, so rows
 * change only when the fragment supplies new data.
 */
package com.dx.myapplication.Home.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.MyDialTaskBean;
import com.dx.myapplication.Home.Activity.ImportSucceededActivity2;
import com.dx.myapplication.Home.Activity.TaskDetailsActivity;
import com.dx.myapplication.Home.Fragment.TaskFragment;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.dialog.InquiryDialog.InquiryConfirmListener;
import com.dx.myapplication.Home.dialog.RenameDialog;
import com.dx.myapplication.Home.dialog.RenameDialog.RenameListener;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量号码任务
 */

public class TaskBatchAdapter extends BaseListViewAdapter{
    private TaskFragment fragment;
    private List<MyDialTaskBean.ResultBean.ListBean> tasks;

    public TaskBatchAdapter(TaskFragment fragment, List<MyDialTaskBean.ResultBean.ListBean> tasks){
        // The fragment must be attached when this is built, since Fragment.getContext returns null
        // otherwise.
        super(fragment.getContext());
        this.fragment=fragment;
        this.tasks=tasks;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_task_batch;
    }

    @Override
    public int mCount() {
        return tasks.size();
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        TaskBatchHolder holder=(TaskBatchHolder)base;
        // After confirmation, only the id and type 0 are sent, and the row stays until the list is
        // changed elsewhere.
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InquiryDialog(context, "是否删除", new InquiryConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Map<String,Object> map=new HashMap<String,Object>();
                        map.put("id",tasks.get(position).getId());
                        map.put("type",0);
                        fragment.updateTask(map);
                    }
                }).show();
            }
        });
        holder.reportFormText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the task id is passed, and the fragment decides how to show the report.
                fragment.viewTaskReport(tasks.get(position).getId());
            }
        });
        holder.renameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is filled with the current task name through getName. The entered
                // name is then sent as taskName along with the id and type 0.
                new RenameDialog(context, new RenameListener() {
                    @Override
                    public void onRename(String name) {
                        Map<String,Object> map=new HashMap<String,Object>();
                        map.put("id",tasks.get(position).getId());
                        map.put("taskName",name);
                        map.put("type",0);
                        fragment.updateTask(map);
                    }
                    @Override
                    public String getName() {
                        return tasks.get(position).getTaskName();
                    }
                }).show();
            }
        });
        holder.exportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument 0 is the same value this adapter sends as type to
                // updateTask.
                fragment.exportTaskReport(tasks.get(position).getId(),0);
            }
        });
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id goes as a string, and the phone list is serialized to JSON with fastjson.
                // A null sms id is passed as null, otherwise as its string form. For example, 7
                // gives "7".
                ImportSucceededActivity2.start(context,tasks.get(position).getId()+"",JSON.toJSONString(tasks.get(position).getTelList()),
                        tasks.get(position).getSmsNodelId()!=null?tasks.get(position).getSmsNodelId()+"":null);
            }
        });
        // The mark comes from the bean's flag, and tapping only the image toggles it. A row tap
        // opens details instead.
        holder.choiceImage.setImageResource(tasks.get(position).isJudge()?R.drawable.img_ok:R.drawable.img_no);
        holder.choiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tasks.get(position).setJudge(!tasks.get(position).isJudge());
                notifyDataSetChanged();
            }
        });
        // Opens the task's details with its name and its id as a string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDetailsActivity.start(context,tasks.get(position).getTaskName(),tasks.get(position).getId()+"");
            }
        });
        // A null name or date becomes "", so the text is always name, space, date.
        String date=tasks.get(position).getTaskDate()!=null?tasks.get(position).getTaskDate():"";
        holder.nameText.setText((tasks.get(position).getTaskName()!=null?tasks.get(position).getTaskName():"")+" "+date);
        // State 0 shows not completed, and any other value shows completed.
        holder.timeText.setText(tasks.get(position).getTaskState()==0?"未完成":"已完成");
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        // Finds all nine row views once per holder.
        TaskBatchHolder holder=new TaskBatchHolder();
        holder.itemView=view.findViewById(R.id.fview);
        holder.choiceImage=(ImageView)view.findViewById(R.id.ChoiceImg);
        holder.nameText=(TextView)view.findViewById(R.id.NameText);
        holder.timeText=(TextView)view.findViewById(R.id.TimeText);
        holder.deleteText=(TextView)view.findViewById(R.id.DeleteText);
        holder.reportFormText=(TextView)view.findViewById(R.id.ReportFormText);
        holder.renameText=(TextView)view.findViewById(R.id.RenameText);
        holder.exportText=(TextView)view.findViewById(R.id.ExportText);
        holder.editText=(TextView)view.findViewById(R.id.BianjiText);
        return holder;
    }

    public class TaskBatchHolder extends ViewHolder{
        View itemView;
        ImageView choiceImage;
        TextView nameText;
        TextView timeText;
        TextView deleteText;
        TextView reportFormText;
        TextView renameText;
        TextView exportText;
        TextView editText;
    }

}
