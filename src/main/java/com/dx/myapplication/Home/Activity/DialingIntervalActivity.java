/*
 * Edits the call-interval settings: fixed or random mode, the fixed time, and the random minimum
 * and maximum, all read from the settings bean cached in Constants. Each button builds a map with
 * intervalType and at most one changed value and sends it through saveInterval. saveInterval
 * writes it with DialSettingsPresenter, reloads the settings with UserPresenter and then redraws
 * through updateView, so the screen shows a change only after the reload returns. Every change
 * carries intervalType, so adjusting a value also selects its mode.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.presenter.DialSettingsPresenter;
import com.dx.myapplication.Home.presenter.UserPresenter;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.Map;

public class DialingIntervalActivity extends BaseActivity {

    public static void start(Context context){
        context.startActivity(new Intent(context,DialingIntervalActivity.class));
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_dialing_interval;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenters share the activity's subscriptions; updateView reads only Constants, so
        // the cached settings show at once.
        intervalPresenter = new DialSettingsPresenter(this, mCompositeSubscriptions);
        settingsPresenter = new UserPresenter(this, mCompositeSubscriptions);
        TitleText.setText("拨号间隔设置");
        LButton.setImageResource(R.drawable.img_backw);
        updateView();
    }


    private DialSettingsPresenter intervalPresenter;
    // 设置
    private UserPresenter settingsPresenter;


    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.SingleChoice1Img)
    ImageView SingleChoice1Img;
    @BindView(R.id.AView)
    View AView;
    @BindView(R.id.FixedText)
    TextView FixedText;
    @BindView(R.id.FixedTimeText)
    TextView FixedTimeText;
    @BindView(R.id.SingleChoice2Img)
    ImageView SingleChoice2Img;
    @BindView(R.id.BView)
    View BView;
    @BindView(R.id.RandomText)
    TextView RandomText;
    @BindView(R.id.RandomUpperText)
    TextView RandomUpperText;
    @BindView(R.id.RandomLowerText)
    TextView RandomLowerText;

    @OnClick(R.id.SingleChoice1Img)
    public void SingleChoice1ImgClick() {
        // The panes switch before the server answers; the radio images change only when updateView
        // runs after the reload.
        AView.setVisibility(View.VISIBLE);
        BView.setVisibility(View.GONE);
        Map<String,Object> map = new HashMap<>();
        // intervalType 0 matches SingleChoice1Img and AView in updateView, 1 matches
        // SingleChoice2Img and BView.
        map.put("intervalType",0);
        saveInterval(map,null);
    }

    @OnClick(R.id.SingleChoice2Img)
    public void SingleChoice2ImgClick() {
        AView.setVisibility(View.GONE);
        BView.setVisibility(View.VISIBLE);
        Map<String,Object> map = new HashMap<>();
        map.put("intervalType",1);
        saveInterval(map,null);
    }


    @OnClick(R.id.FixedAddImg)
    public void FixedAddImgClick() {
        // Taps before the reload returns all start from the same cached value, so two quick taps
        // on 5 both send 6.
        int fixed = Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalTime();
        Map<String,Object> map = new HashMap<>();
        map.put("intervalType",0);
        map.put("intervalTime",fixed+1);
        saveInterval(map,null);
    }

    @OnClick(R.id.FixedReduceImg)
    public void FixedReduceImgClick() {
        int fixed = Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalTime();
        // At 1 nothing is sent, so stepping down from 3 sends 2, then 1, and then stays.
        if(fixed != 1){
            Map<String,Object> map = new HashMap<>();
            map.put("intervalType",0);
            map.put("intervalTime",fixed - 1);
            saveInterval(map,null);
        }
    }

    @OnClick(R.id.RandomUpperAddImg)
    public void RandomUpperAddImgClick() {
        int randomUpper = Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalMax();
        Map<String,Object> map = new HashMap<>();
        map.put("intervalType",1);
        map.put("intervalMax",randomUpper+1);
        saveInterval(map,null);
    }

    @OnClick(R.id.RandomUpperReduceImg)
    public void RandomUpperReduceImgClick() {
        int randomUpper = Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalMax();
        // The maximum goes no lower than the minimum.
        if(randomUpper != 1 && randomUpper > Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalMin()){
            // Example: minimum 3 and maximum 4 sends 3; at 3 further taps send nothing.
            Map<String,Object> map = new HashMap<>();
            map.put("intervalType",1);
            map.put("intervalMax",randomUpper-1);
            saveInterval(map,null);
        }
    }

    @OnClick(R.id.RandomLowerAddImg)
    public void RandomLowerAddImgClick() {
        int randomLower = Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalMin();
        // The minimum goes no higher than the maximum.
        if(randomLower < Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalMax()){
            // Example: minimum 3 and maximum 5 sends 4, then 5, and then stops.
            Map<String,Object> map = new HashMap<>();
            map.put("intervalType",1);
            map.put("intervalMin",randomLower+1);
            saveInterval(map,null);
        }
    }

    @OnClick(R.id.RandomLowerReduceImg)
    public void RandomLowerReduceImgClick() {
        int randomLower = Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalMin();
        // The minimum stops at 1, as the fixed time does.
        if(randomLower != 1){
            Map<String,Object> map = new HashMap<>();
            map.put("intervalType",1);
            map.put("intervalMin",randomLower-1);
            saveInterval(map,null);
        }

    }
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    /**
     * Order is write, reload, callback, redraw: callback gets null after the reload and before
     * updateView; every caller here passes null.
     */
    public void saveInterval(Map<String,Object> map,BasePresenter.Callback callback){
        intervalPresenter.setCallInterval(map, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                //更新设置数据
                settingsPresenter.loadDialSettings(new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        if(callback != null){
                            callback.getData(null);
                        }
                        //刷新显示
                        updateView();
                    }
                });
            }
        });
    }

    /**
     * 通过对象对控件赋值
     */
    public void updateView() {
        // Reads everything from the bean the last loadDialSettings stored; an intervalType other
        // than 0 or 1 leaves both images as img_no and both panes gone.
        SingleChoice1Img.setImageResource(Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalType() == 0 ? R.drawable.img_ok : R.drawable.img_no);
        SingleChoice2Img.setImageResource(Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalType() == 1 ? R.drawable.img_ok : R.drawable.img_no);
        AView.setVisibility(Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalType() == 0 ? View.VISIBLE : View.GONE);
        BView.setVisibility(Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalType() == 1 ? View.VISIBLE : View.GONE);
        FixedTimeText.setText(Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalTime() + "s");
        RandomUpperText.setText(Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalMax() + "s");
        RandomLowerText.setText(Constants.getConstants().getmGetSetBean().getResult().getCallInterval().getIntervalMin() + "s");
    }
}
