package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Bean.MsgSimBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Adapter.LocalMsgAdapter;
import com.dx.myapplication.Home.dialog.MailListDialog;
import com.dx.myapplication.R;
import com.dx.myapplication.View.SlideView;
import com.dx.myapplication.util.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Composes an SMS task sent from the phone's own SIM cards: the numbers, the SIM with its send
 * interval, and the text. While this screen is open the import screens post their numbers to it
 * over RxBus instead of opening the import result screen.
 */
public class LocalMsgActivity extends MsgActivityBase {

    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.TimingSlide)
    SlideView TimingSlide;

    /**
     * One row per SIM of the phone, in slot order.
     */
    private List<MsgSimBean> sims = new ArrayList<>();
    private LocalMsgAdapter adapter;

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
            public void onCheckedChange(boolean checked) {
                adapter.setEditMode(checked);
            }
        });
    }

    @OnClick(R.id.MailListView)
    public void MailListViewClick() {
        new MailListDialog(this, new MailListDialog.MailListener() {
            @Override
            public void onSelect(String tel) {
                tels.add(tel.replace(" ", ""));
                showCount();
            }
        }).show();
    }

    @OnClick(R.id.PreservationText)
    public void PreservationTextClick() {
        if (!hasNumbersAndText()) {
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
        MsgSimBean bean = sims.get(sim);
        Map<String, Object> settings = new HashMap<>();
        // taskType 1: sent from the phone's SIM (SMSActivity), on card simCard (1 or 2).
        settings.put("taskType", 1);
        settings.put("simCard", sim + 1);
        // sentSet 0: every fixedTime seconds; otherwise a random time from minTime to maxTime
        // seconds.
        settings.put("sentSet", bean.getFixed());
        settings.put("fixedTime", bean.getFixedtime());
        settings.put("minTime", bean.getRandomb());
        settings.put("maxTime", bean.getRandomtop());
        askNameAndSave(settings);
    }
}
