package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.MsgSimBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Adapter.LocalMsgAdapter;
import com.dx.myapplication.Home.dialog.MailListDialog;
import com.dx.myapplication.Home.dialog.PreservationDialog;
import com.dx.myapplication.Home.presenter.SmsTaskPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.myapplication.View.SlideView;
import com.dx.myapplication.util.MessageDialog;

import rx.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Composes an SMS task sent from the phone's own SIM cards: the numbers, the SIM with its send
 * interval, and the text. While this screen is open the import screens post their numbers to it
 * over RxBus instead of opening the import result screen.
 */
public class LocalMsgActivity extends BaseActivity {

    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.TimingSlide)
    SlideView TimingSlide;
    @BindView(R.id.ShortMessageEdit)
    TextView ShortMessageEdit;
    @BindView(R.id.sjhView)
    TextView sjhView;

    private List<String> tels = new ArrayList<>();
    /**
     * One row per SIM of the phone, in slot order.
     */
    private List<MsgSimBean> sims = new ArrayList<>();
    private LocalMsgAdapter adapter;
    private SmsTaskPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LocalMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_local_msg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("本地短信");
        LButton.setImageResource(R.drawable.img_backw);
        presenter = new SmsTaskPresenter(this, mCompositeSubscriptions);
        if (Constants.getConstants().getSIM() != null) {
            for (int i = 0; i < Constants.getConstants().getSIM().size(); i++) {
                sims.add(new MsgSimBean());
            }
        }
        // The first SIM sends unless another is chosen.
        if (sims.size() > 0) {
            sims.get(0).setJudge(true);
        }
        adapter = new LocalMsgAdapter(this, sims);
        listview.setAdapter(adapter);
        // On, the interval settings of every SIM are shown.
        TimingSlide.setOnCheckedChangedListener(new SlideView.OnCheckedChangedListener() {
            @Override
            public void onCheckedChange(boolean z) {
                adapter.setEditMode(z);
            }
        });
        // The import screens post a JSON list of numbers here.
        RxBus.getInstance().register(LocalMsgActivity.class, new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                tels.addAll(JSON.parseArray(o + "", String.class));
                sjhView.setText("已导入" + tels.size() + "个号码");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(LocalMsgActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SMSTemplateActivity returns the picked text with result code 0; back returns no data.
        if (data != null && data.getStringExtra("content") != null) {
            ShortMessageEdit.setText(data.getStringExtra("content"));
        }
    }

    @OnClick(R.id.FileView)
    public void FileViewCilck() {
        FileImportActivity.start(this);
    }

    @OnClick(R.id.MailListView)
    public void MailListViewClick() {
        new MailListDialog(this, new MailListDialog.MailListener() {
            @Override
            public void onSelect(String tel) {
                tels.add(tel.replace(" ", ""));
                sjhView.setText("已导入" + tels.size() + "个号码");
            }
        }).show();
    }

    @OnClick(R.id.CopyView)
    public void CopyViewClick() {
        CopyActivity.start(this);
    }

    @OnClick(R.id.ChoiceText)
    public void ChoiceTextClick() {
        SMSTemplateActivity.startForResult(this, ShortMessageEdit.getText() + "");
    }

    @OnClick(R.id.PreservationText)
    public void PreservationTextClick() {
        if (tels.size() == 0) {
            new MessageDialog(this).setMessage(false, "请导入手机号").show();
            return;
        }
        if ("".equals(ShortMessageEdit.getText() + "")) {
            new MessageDialog(this).setMessage(false, "请输入短信内容").show();
            return;
        }
        int sim = -1;
        for (int i = 0; i < sims.size(); i++) {
            if (sims.get(i).isJudge()) {
                sim = i;
            }
        }
        if (sim < 0) {
            new MessageDialog(this).setMessage(false, "没有插手机卡").show();
            return;
        }
        final MsgSimBean bean = sims.get(sim);
        final int simCard = sim + 1;
        new PreservationDialog(this, new PreservationDialog.PreservationListener() {
            @Override
            public void onConfirm(String name) {
                Map<String, Object> map = new HashMap<>();
                map.put("taskName", name);
                map.put("tel", tels);
                map.put("smsContent", ShortMessageEdit.getText() + "");
                // taskType 1: sent from the phone's SIM (SMSActivity), on card simCard (1 or 2).
                map.put("taskType", 1);
                map.put("simCard", simCard);
                // sentSet 0: every fixedTime seconds; otherwise a random time from minTime to
                // maxTime seconds.
                map.put("sentSet", bean.getFixed());
                map.put("fixedTime", bean.getFixedtime());
                map.put("minTime", bean.getRandomb());
                map.put("maxTime", bean.getRandomtop());
                presenter.saveSmsTask(map, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        // Back to the task tab's SMS list, closing the screens above MainActivity.
                        Intent intent = new Intent(LocalMsgActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("notoken", "3");
                        startActivity(intent);
                    }
                });
            }
        }).show();
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
