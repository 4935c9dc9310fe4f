/*
 * Collects a reminder made of a picked date-time and a text message, and hands both to the
 * listener. Tapping the time label opens a date-time picker. Its selection is kept as epoch
 * milliseconds in time and shown, formatted by DateFormatter, in the label. The add action first
 * checks that a time was picked and then that the text is non-empty. It shows a MessageDialog for
 * whichever check fails first, and only when both pass does it call the listener and close.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dx.myapplication.R;
import com.dx.myapplication.util.DateFormatter;
import com.dx.myapplication.util.MessageDialog;

import java.util.Date;

public class RemindDialog extends Dialog {

    private Context context;
    private TextView timeText;
    private EditText remindEdit;

    private RemindListener listener;
    /**
     * Boxed so that null means no time has been picked yet. It stays null until the picker's
     * select callback runs.
     */
    private Long time;


    public RemindDialog(@NonNull Context context,RemindListener listener) {
        super(context, R.style.HomeDialog);
        this.listener=listener;
        this.context=context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_remind);
        timeText=findViewById(R.id.TimeText);
        remindEdit=findViewById(R.id.RemindEdit);
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap, and each confirmed selection overwrites both
                // time and the label text.
                TimePickerView view=new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        time=date.getTime();
                        timeText.setText(new DateFormatter().formatTime(date.getTime()));
                    }
                }).setTitleText("时间").setSubmitColor(Color.rgb(74,197,150))
                        .setCancelColor(Color.rgb(74,197,150)).setType(new boolean[]{true, true, true, true, true, true})
                        .isDialog(true).build();
                view.show();
            }
        });
        findViewById(R.id.AddCustomerText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time is checked before text. With neither filled in, only the time message
                // appears.
                if (time==null){
                    new MessageDialog(context).setMessage(false,"请选择时间").show();
                }else{
                    if ("".equals(""+remindEdit.getText())){
                        new MessageDialog(context).setMessage(false,"请输入提醒内容").show();
                    }else{
                        // time is non-null at this point, so the listener always receives a picked
                        // timestamp together with non-empty content.
                        listener.onRemindSet(""+remindEdit.getText(),time);
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }


    public interface RemindListener{
        void onRemindSet(String content,Long time);
    }

}
