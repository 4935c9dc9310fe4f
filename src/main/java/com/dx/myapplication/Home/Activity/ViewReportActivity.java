/*
 * Shows the figures of either a dial task or an SMS task. Callers start it through one of the two
 * static starters, which turn the bean into JSON with fastjson and put it under the "tel" or "sms"
 * extra. onCreate parses that extra back into the same bean type and writes one labelled figure
 * per line into a single text view. The "tel" extra is checked first, so an intent that carries
 * both shows the dial report.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Bean.SmsTaskReportBean;
import com.dx.myapplication.Bean.TaskReportBean;
import com.dx.myapplication.R;

/**
 * The report of one dial task or one SMS task. The report bean arrives as JSON text in the "tel" or
 * the "sms" extra.
 */
public class ViewReportActivity extends BaseActivity {

    /**
     * ButterKnife assigns these from the generated binding class by field name, so they must not
     * be private.
     */
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.ReportText)
    TextView ReportText;

    public static void startTelReport(Context context, TaskReportBean bean) {
        Intent intent = new Intent(context, ViewReportActivity.class);
        // The bean travels inside the Intent as JSON text. onCreate parses it back with the same
        // library, so both ends must agree on the bean class.
        intent.putExtra("tel", JSON.toJSONString(bean));
        context.startActivity(intent);
    }

    public static void startSmsReport(Context context, SmsTaskReportBean bean) {
        Intent intent = new Intent(context, ViewReportActivity.class);
        intent.putExtra("sms", JSON.toJSONString(bean));
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_view_report;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("报表");
        LButton.setImageResource(R.drawable.img_backw);
        // Only the presence of "tel" is tested. Every other intent takes the SMS branch.
        if (getIntent().getStringExtra("tel") != null) {
            TaskReportBean.ResultBean report = JSON.parseObject(getIntent().getStringExtra("tel"), TaskReportBean.class).getResult();
            // Each figure goes on its own line. The rate is printed exactly as the bean returns
            // it, with no formatting added.
            ReportText.setText("已拨打：" + report.getDialed() + "\n已接通：" + report.getConnected()
                    + "\n未接通：" + report.getNotConnected() + "\n接通率：" + report.getRate());
        } else {
            SmsTaskReportBean.ResultBean report = JSON.parseObject(getIntent().getStringExtra("sms"), SmsTaskReportBean.class).getResult();
            ReportText.setText("已发送：" + report.getAlreadySent() + "\n失败：" + report.getAlreadyFail()
                    + "\n成功率：" + report.getSuccessRate());
        }
    }

    /**
     * finish() is the only action, which returns to the screen below.
     */
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
