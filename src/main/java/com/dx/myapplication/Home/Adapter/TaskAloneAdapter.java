/*
 * Lists single-number tasks as rows with a selection mark, the name and date, and a completed or
 * not-completed label. Tapping a row toggles its selection. Delete asks for confirmation and then
 * hands the task id with type 2 to TaskFragment.updateTask. The adapter never removes the row
 * itself, so the list only changes when the fragment changes it.
 */
package com.dx.myapplication.Home.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.MySingleTaskBean;
import com.dx.myapplication.Home.Fragment.TaskFragment;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.dialog.InquiryDialog.InquiryConfirmListener;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单个号码任务
 */

public class TaskAloneAdapter extends BaseListViewAdapter{
    /**
     * The fragment supplies the context and receives the delete requests.
     */
    private TaskFragment fragment;
    private List<MySingleTaskBean.ResultBean.ListBean> tasks;

    public TaskAloneAdapter(TaskFragment fragment, List<MySingleTaskBean.ResultBean.ListBean> tasks){
        // The fragment must be attached when this is built, since Fragment.getContext returns null
        // otherwise.
        super(fragment.getContext());
        this.fragment=fragment;
        this.tasks=tasks;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_task_alone;
    }

    @Override
    public int mCount() {
        return tasks.size();
    }

    /**
     * Listeners are rebound on each bind so they use the current position.
     */
    @Override
    public void logic(ViewHolder base, View view, final int position) {
        TaskAloneHolder holder=(TaskAloneHolder)base;
        holder.choiceImage.setImageResource(tasks.get(position).isJudge()?R.drawable.img_ok:R.drawable.img_no);
        // A null name or date becomes "", so the text is always name, space, date. For example, a
        // null name with date "2-1" shows " 2-1".
        String date=tasks.get(position).getTaskDate()!=null?tasks.get(position).getTaskDate():"";
        holder.nameText.setText((tasks.get(position).getTaskName()!=null?tasks.get(position).getTaskName():"")+" "+date);
        // State 0 shows not completed, and any other value shows completed.
        holder.timeText.setText(tasks.get(position).getTaskState()==0?"未完成":"已完成");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the task bean, so the mark survives row reuse.
                tasks.get(position).setJudge(!tasks.get(position).isJudge());
                notifyDataSetChanged();
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InquiryDialog(context, "是否删除", new InquiryConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The request carries only id and type. This adapter sends type 2 where
                        // TaskBatchAdapter sends 0, and the fragment receives both through the
                        // same updateTask.
                        Map<String,Object> map=new HashMap<String,Object>();
                        map.put("id",tasks.get(position).getId());
                        map.put("type",2);
                        fragment.updateTask(map);
                    }
                }).show();
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        // Looks up the row's views once per holder. Delete is kept as a plain View, since only its
        // click is used.
        TaskAloneHolder holder=new TaskAloneHolder();
        holder.itemView=view.findViewById(R.id.FView);
        holder.choiceImage=(ImageView)view.findViewById(R.id.ChoiceImg);
        holder.nameText=(TextView)view.findViewById(R.id.NameText);
        holder.timeText=(TextView)view.findViewById(R.id.TimeText);
        holder.deleteView=view.findViewById(R.id.DeleteText);
        return holder;
    }

    /**
     * Holds one row's views. It is private, since only this adapter creates and casts it.
     */
    private class TaskAloneHolder extends ViewHolder{
        View itemView;
        ImageView choiceImage;
        TextView nameText;
        TextView timeText;
        View deleteView;
    }
}
