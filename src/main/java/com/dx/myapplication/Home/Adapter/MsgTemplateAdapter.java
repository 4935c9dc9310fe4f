/*
 * Lists SMS templates with edit and delete actions, and can also act as a picker that returns a
 * template id to the screen that opened it. With the two-argument constructor, selectedId stays
 * null and tapping a row does nothing. With a selectedId, the matching row shows a check image,
 * and tapping any row puts an id extra on the activity's intent. The tap then sets that intent as
 * the result and finishes the activity. Delete goes to MsgTemplateActivity.deleteItem by position,
 * and edit opens AddMsgTemplateActivity.startEdit with the template text and id.
 */
package com.dx.myapplication.Home.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.SelectSmsModelBean;
import com.dx.myapplication.Home.Activity.AddMsgTemplateActivity;
import com.dx.myapplication.Home.Activity.MsgTemplateActivity;
import com.dx.myapplication.R;

import java.util.List;

public class MsgTemplateAdapter extends BaseListViewAdapter {

    /**
     * This is compared as text against each item's id turned into a String with + "". Null turns
     * off picker behaviour.
     */
    private String selectedId; //选中id
    private List<SelectSmsModelBean.ResultBean.ListBean> items;

    public MsgTemplateAdapter(Context context, List<SelectSmsModelBean.ResultBean.ListBean> items) {
        super(context);
        this.items = items;
    }

    /**
     * Passing a non-null selectedId turns on the row-tap result handling in logic.
     */
    public MsgTemplateAdapter(Context context, List<SelectSmsModelBean.ResultBean.ListBean> items, String selectedId) {
        super(context);
        this.items = items;
        this.selectedId = selectedId;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_msg_template;
    }

    @Override
    public int mCount() {
        return this.items.size();
    }

    @Override
    public void logic(ViewHolder holder, View view, final int position) {
        final MsgTemplateViewHolder viewHolder = (MsgTemplateViewHolder) holder;
        viewHolder.contentText.setText(items.get(position).getSmsModel() != null ? items.get(position).getSmsModel() : "");
        viewHolder.judgeText.setVisibility(View.GONE);
        // judgeText is hidden, but its text marks the selected row: it holds the selected marker
        // only when the ids match. The row click handler reads that marker back.
        viewHolder.judgeText.setText(this.selectedId != null && this.selectedId.equals(items.get(position).getId() + "") ? "选中" : "");
        // The same id match decides the check image, which shows only on the selected row and is
        // hidden on every other row.
        if (this.selectedId != null && this.selectedId.equals(items.get(position).getId() + "")) {
            viewHolder.aImg.setImageResource(R.drawable.img_ok);
            viewHolder.aImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.aImg.setImageResource(R.drawable.img_no);
            viewHolder.aImg.setVisibility(View.GONE);
        }
        // This cast requires the context to be a MsgTemplateActivity.
        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MsgTemplateActivity) context).deleteItem(position);
            }
        });

        viewHolder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is passed as a String, converted the same way as in the selection check.
                AddMsgTemplateActivity.startEdit(context, items.get(position).getSmsModel(), items.get(position).getId() + "");
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击事件
                if (null != MsgTemplateAdapter.this.selectedId) {
                    // The result reuses the activity's own starting intent, with the id extra
                    // added to it.
                    Intent intent = ((Activity) MsgTemplateAdapter.this.context).getIntent();
                    // Tapping the row that is already selected sends the id "0", and tapping any
                    // other row sends that row's own id.
                    if ("选中".equals("" + viewHolder.judgeText.getText())) {
                        intent.putExtra("id", "0");
                    } else {
                        intent.putExtra("id", items.get(position).getId() + "");
                    }
                    ((Activity) MsgTemplateAdapter.this.context).setResult(Activity.RESULT_CANCELED, intent);
                    ((Activity) MsgTemplateAdapter.this.context).finish();


                }
            }
        });

    }

    public class MsgTemplateViewHolder extends ViewHolder {
        TextView contentText;
        TextView deleteText;
        TextView editText;
        TextView judgeText;
        ImageView aImg;
    }


    @Override
    public ViewHolder InstantiationView(View view) {
        MsgTemplateViewHolder viewHolder = new MsgTemplateViewHolder();
        viewHolder.contentText = (TextView) view.findViewById(R.id.ContentText);
        viewHolder.deleteText = (TextView) view.findViewById(R.id.DeleteText);
        viewHolder.editText = (TextView) view.findViewById(R.id.EditText);
        viewHolder.judgeText = (TextView) view.findViewById(R.id.judgeText);
        viewHolder.aImg = (ImageView) view.findViewById(R.id.AImg);
        return viewHolder;
    }


}
