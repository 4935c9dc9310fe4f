/*
 * Lists SMS template texts and gives each row a delete and an edit action. When built with
 * pickContent, tapping a row returns that template's text to the caller and closes the screen.
 * Delete is handed to the hosting SMSTemplateActivity by position. Edit starts
 * AddMsgTemplateActivity with the template's text and its id as a string.
 */
package com.dx.myapplication.Home.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.SelectSmsModelBean;
import com.dx.myapplication.Home.Activity.AddMsgTemplateActivity;
import com.dx.myapplication.Home.Activity.SMSTemplateActivity;
import com.dx.myapplication.R;

import java.util.List;

/**
 * 短信模板
 */

public class SmsTemplateAdapter extends BaseListViewAdapter{
    private List<SelectSmsModelBean.ResultBean.ListBean> smsList;
    /**
     * Only tested for null. Its value is never read, and with the two-argument constructor it
     * stays null, so rows are not pickable.
     */
    private String pickContent;

    public SmsTemplateAdapter(Context context,List<SelectSmsModelBean.ResultBean.ListBean> smsList) {
        super(context);
        this.smsList=smsList;
    }

    /**
     * Use this constructor to make rows pickable; any non-null pickContent enables it.
     */
    public SmsTemplateAdapter(Context context, List<SelectSmsModelBean.ResultBean.ListBean> smsList,String pickContent) {
        super(context);
        this.smsList=smsList;
        this.pickContent=pickContent;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_msg_template;
    }

    @Override
    public int mCount() {
        return smsList.size();
    }

    @Override
    public void logic(ViewHolder h, View convertView, final int position) {
        SmsTemplateHolder holder=(SmsTemplateHolder)h;
        // A null template text shows as an empty row rather than "null".
        holder.contentText.setText(smsList.get(position).getSmsModel()!=null?smsList.get(position).getSmsModel():"");
        // Passes only the position, so the context must be an SMSTemplateActivity that looks up
        // the entry itself.
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SMSTemplateActivity)context).deleteTemplate(position);
            }
        });
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by concatenation. For example, 12 gives "12".
                AddMsgTemplateActivity.startEdit(context,smsList.get(position).getSmsModel(),smsList.get(position).getId()+"");
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the chosen text in the "content" extra on the activity's own launching
                // intent. The result code is RESULT_CANCELED, so callers must read the extra
                // without checking for RESULT_OK.
                if(pickContent!=null){
                    // Reusing the activity's launching intent sends back any extras it was started
                    // with, together with "content".
                    Intent intent=((Activity)context).getIntent();
                    intent.putExtra("content",smsList.get(position).getSmsModel());
                    ((Activity)context).setResult(Activity.RESULT_CANCELED,intent);
                    ((Activity)context).finish();
                }
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        // Finds the row's three text views once per holder.
        SmsTemplateHolder holder=new SmsTemplateHolder();
        holder.contentText=(TextView)view.findViewById(R.id.ContentText);
        holder.deleteText=(TextView)view.findViewById(R.id.DeleteText);
        holder.editText=(TextView)view.findViewById(R.id.EditText);
        return holder;
    }

    public class SmsTemplateHolder extends ViewHolder{
        TextView contentText;
        TextView deleteText;
        TextView editText;
    }

}
