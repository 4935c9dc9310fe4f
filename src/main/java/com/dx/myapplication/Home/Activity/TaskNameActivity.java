/*
 * Shows a titled screen with a back arrow and an "导出" text action. Tapping the action opens an
 * ExportDialog, and the separate left_button control closes the screen. ButterKnife wires the
 * annotated fields and click methods through TaskNameActivity_ViewBinding, and onCreate uses those
 * fields as soon as super.onCreate returns.
 */
package com.dx.myapplication.Home.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Home.dialog.ExportDialog;
import com.dx.myapplication.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 任务名称
 */

public class TaskNameActivity extends BaseActivity {


    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.text)
    TextView text;

    @Override
    public int intiLayout() {
        return R.layout.home_activity_task_name;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class must have set the layout and bound the views by now, because the next
        // three lines dereference the bound fields.
        super.onCreate(savedInstanceState);
        TitleText.setText("任务名称");
        text.setText("导出");
        LButton.setImageResource(R.drawable.img_backw);
    }

    /**
     * Bound to the same view as the text field, so its click handler and its displayed label
     * belong to one widget.
     */
    @OnClick({R.id.text})
    public void textClick() {
        new ExportDialog(this, new ExportDialog.ExportListener() {
            @Override
            public void onExportOption(String tag, boolean qrCodeType) {
                //生成二维码或链接
            }

            @Override
            public void onShare(String tag, SHARE_MEDIA media) {
                //分享
            }
        }).show();
    }


    /**
     * left_button is a different id from LButton; only a click listener is attached to it, and no
     * field holds it.
     */
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
