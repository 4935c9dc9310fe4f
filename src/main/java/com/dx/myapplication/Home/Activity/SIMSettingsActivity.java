/*
 * Shows the SIM settings screen, where a SlideView switch chooses which of two lists is visible,
 * each backed by its own adapter. Turning the switch swaps the lists at once and then saves a type
 * through DialSettingsPresenter. When that call returns, UserPresenter reloads the dial settings
 * and the screen redraws from the settings held in Constants. Within this screen, refreshViews is
 * the only code that reads the stored type, so after each save the switch and lists follow the
 * reloaded settings.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter.Callback;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Adapter.SimAdapter;
import com.dx.myapplication.Home.Adapter.SimChoiceAdapter;
import com.dx.myapplication.Home.presenter.DialSettingsPresenter;
import com.dx.myapplication.Home.presenter.UserPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.View.SlideView;

import java.util.HashMap;
import java.util.Map;

public class SIMSettingsActivity extends BaseActivity {

    @BindView(R.id.SIMChoiceList)ListView SIMChoiceList;
    @BindView(R.id.DoubleList)ListView DoubleList;
    @BindView(R.id.mSlideView) SlideView mSlideView;
    @BindView(R.id.TitleText)TextView TitleText;
    @BindView(R.id.LButton)ImageView LButton;
    private SimChoiceAdapter simChoiceAdapter;
    private SimAdapter doubleAdapter;
    private DialSettingsPresenter simPresenter;
    private UserPresenter settingsPresenter;
    public static void start(Context context){
        Intent intent=new Intent(context, SIMSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_sim_settings;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("SIM卡设置");
        LButton.setImageResource(R.drawable.img_backw);
        simPresenter=new DialSettingsPresenter(this,mCompositeSubscriptions);
        settingsPresenter=new UserPresenter(this,mCompositeSubscriptions);
        simChoiceAdapter = new SimChoiceAdapter(this);
        SIMChoiceList.setAdapter(simChoiceAdapter);
        doubleAdapter = new SimAdapter(this);
        DoubleList.setAdapter(doubleAdapter);
        // Runs before any load in this screen, so Constants must already hold settings with a SIM
        // entry. A null anywhere in that chain throws.
        refreshViews();
        mSlideView.setOnCheckedChangedListener(new SlideView.OnCheckedChangedListener() {
            @Override
            public void onCheckedChange(boolean state) {
                // The lists swap before saving so the change shows at once. refreshViews later
                // resets them to whatever the reloaded settings say.
                DoubleList.setVisibility(state?View.VISIBLE:View.GONE);
                SIMChoiceList.setVisibility(state?View.GONE:View.VISIBLE);
                Map<String,Object> mySIMTypeMap=new HashMap<>();
                // The switch sends type 1 when on and 2 when off. refreshViews treats only 1 as
                // on.
                mySIMTypeMap.put("type",state?1:2);
                saveSimType(mySIMTypeMap,null);
            }
        });
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    /**
     * 保存SIM卡的类型
     */
    public void saveSimType(final Map<String, Object> mySIMTypeMap,final Callback callback){
        // Two requests run in sequence: setSim first, then loadDialSettings inside its callback,
        // so the reload happens after the save returns. The optional callback may be null, as the
        // switch listener passes, and fires with null before the views refresh.
        simPresenter.setSim(mySIMTypeMap, new Callback() {
            @Override
            public void getData(Object result) {
                settingsPresenter.loadDialSettings(new Callback() {
                    @Override
                    public void getData(Object result) {
                        if (callback!=null){
                            callback.getData(null);
                        }
                        refreshViews();
                    }
                });
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshViews(){
        // A stored type of 1 turns the switch on and shows DoubleList. Any other value shows
        // SIMChoiceList.
        mSlideView.setChecked(Constants.getConstants().getmGetSetBean().getResult().getSimSet().getType()==1);
        DoubleList.setVisibility(Constants.getConstants().getmGetSetBean().getResult().getSimSet().getType()==1?View.VISIBLE:View.GONE);
        SIMChoiceList.setVisibility(Constants.getConstants().getmGetSetBean().getResult().getSimSet().getType()==1?View.GONE:View.VISIBLE);
        // Both adapters are told to redraw, even though only one list is visible.
        simChoiceAdapter.notifyDataSetChanged();
        doubleAdapter.notifyDataSetChanged();
    }
}
