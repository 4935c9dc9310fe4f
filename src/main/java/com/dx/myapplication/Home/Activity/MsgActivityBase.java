package com.dx.myapplication.Home.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Home.dialog.PreservationDialog;
import com.dx.myapplication.Home.presenter.SmsTaskPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.myapplication.util.MessageDialog;

import rx.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the two SMS task screens (LocalMsgActivity, PlatformMsgActivity): gathers the numbers,
 * takes the text from SMSTemplateActivity and saves the task. While the screen is open the import
 * screens post their numbers to it over RxBus, under the screen's own class as the tag. Each
 * subclass's _ViewBinding sets the fields and calls the handlers below.
 */
public abstract class MsgActivityBase extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.sjhView)
    TextView sjhView;
    @BindView(R.id.ShortMessageEdit)
    TextView ShortMessageEdit;

    protected List<String> tels = new ArrayList<>();
    protected SmsTaskPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LButton.setImageResource(R.drawable.img_backw);
        presenter = new SmsTaskPresenter(this, mCompositeSubscriptions);
        // The import screens post a JSON list of numbers here.
        RxBus.getInstance().register(getClass(), new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                tels.addAll(JSON.parseArray(o + "", String.class));
                showCount();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(getClass());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SMSTemplateActivity returns the picked text with result code 0; back returns no data.
        if (data != null && data.getStringExtra("content") != null) {
            ShortMessageEdit.setText(data.getStringExtra("content"));
        }
    }

    protected void showCount() {
        sjhView.setText("已导入" + tels.size() + "个号码");
    }

    @OnClick(R.id.FileView)
    public void FileViewCilck() {
        FileImportActivity.start(this);
    }

    @OnClick(R.id.CopyView)
    public void CopyViewClick() {
        CopyActivity.start(this);
    }

    @OnClick(R.id.ChoiceText)
    public void ChoiceTextClick() {
        SMSTemplateActivity.startForResult(this, ShortMessageEdit.getText() + "");
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    /**
     * Whether there are numbers and a text to save; if not, says which is missing.
     */
    protected boolean hasNumbersAndText() {
        if (tels.size() == 0) {
            new MessageDialog(this).setMessage(false, "请导入手机号").show();
            return false;
        }
        if ("".equals(ShortMessageEdit.getText() + "")) {
            new MessageDialog(this).setMessage(false, "请输入短信内容").show();
            return false;
        }
        return true;
    }

    /**
     * Asks for the task's name and saves the numbers and text with these settings (taskType and
     * its own keys), then goes back to the task tab's SMS list.
     */
    protected void askNameAndSave(final Map<String, Object> settings) {
        new PreservationDialog(this, new PreservationDialog.PreservationListener() {
            @Override
            public void onConfirm(String name) {
                Map<String, Object> map = new HashMap<>();
                map.put("taskName", name);
                map.put("tel", tels);
                map.put("smsContent", ShortMessageEdit.getText() + "");
                map.putAll(settings);
                presenter.saveSmsTask(map, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        // Back to the task tab's SMS list, closing the screens above MainActivity.
                        Intent intent = new Intent(MsgActivityBase.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("notoken", "3");
                        startActivity(intent);
                    }
                });
            }
        }).show();
    }
}
