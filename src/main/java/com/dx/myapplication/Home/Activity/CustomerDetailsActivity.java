/*
 * Shows one customer's details across four pager tabs: basic info, follow records, call records
 * and SMS records. The last two tabs share the same fragment class. loadData fetches the customer
 * through ICustomerPresenter, and each reply refreshes all four fragments, the header texts and
 * the reminder bell. It runs on every onResume, every tab click, and after each reminder change or
 * new follow record, so the screen redraws from freshly loaded data after each action. The
 * customer id travels as a String extra and is parsed back to an int wherever the presenter needs
 * it.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.RequiresApi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SelectByICIdBean;
import com.dx.myapplication.Home.Fragment.CustomerDetailsGjjlFragment;
import com.dx.myapplication.Home.Fragment.CustomerDetailsJbxxFragment;
import com.dx.myapplication.Home.Fragment.CustomerDetailsThjlFragment;
import com.dx.myapplication.Home.dialog.LabelDialog;
import com.dx.myapplication.Home.dialog.RemindDialog;
import com.dx.myapplication.Home.presenter.ICustomerPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.sim.PhoneUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerDetailsActivity extends BaseActivity {


    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.GxText)
    TextView GxText;
    @BindView(R.id.telText)
    TextView telText;
    @BindView(R.id.TxImage)
    ImageView TxImage;
    /**
     * Index order here (0 to 3) must match lableline and the fragments list, because selectTab
     * uses the same index for all three.
     */
    @BindViews({R.id.jbxxText, R.id.gjjlText, R.id.thjlText, R.id.dxjlText})
    TextView[] lable;
    @BindViews({R.id.jbxxView, R.id.gjjlView, R.id.thjlView, R.id.dxjlView})
    View[] lableline;
    @BindView(R.id.MeViewPage)
    ViewPager MeViewPage;

    /**
     * The order of insertion in onCreate defines the pager positions 0 to 3 that the tab labels
     * select.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CustomerDetailsJbxxFragment jbxxFragment = new CustomerDetailsJbxxFragment();
    private CustomerDetailsGjjlFragment gjjlFragment = new CustomerDetailsGjjlFragment();
    private CustomerDetailsThjlFragment callFragment = new CustomerDetailsThjlFragment();
    /**
     * SMS records reuse the call-record fragment class; loadData feeds each instance its own
     * string list.
     */
    private CustomerDetailsThjlFragment smsFragment = new CustomerDetailsThjlFragment();
    private ICustomerPresenter presenter;
    /**
     * Stays null until the first load returns. The reminder, SMS and call handlers return or skip
     * while it is null.
     */
    private SelectByICIdBean customerInfo;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        // The int is stored as a String. loadData and showFollowDialog parse it back with
        // Integer.parseInt, while textClick forwards it unchanged.
        intent.putExtra("id", id + "");
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_customer_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("客户详情");
        text.setText("编辑");
        LButton.setImageResource(R.drawable.img_backw);
        // This add order fixes the positions used by StyleClick: jbxx is 0, gjjl is 1, the call
        // fragment is 2 and the SMS fragment is 3.
        fragments.add(jbxxFragment);
        fragments.add(gjjlFragment);
        fragments.add(callFragment);
        fragments.add(smsFragment);
        MeViewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // The presenter is created in onCreate. onResume follows onCreate, so the first loadData
        // already finds a non-null presenter.
        presenter = new ICustomerPresenter(this, mCompositeSubscriptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made elsewhere, for example after returning
        // from EditCustomerActivity.
        loadData();
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    @OnClick(R.id.text)
    public void textClick() {
        EditCustomerActivity.start(this, getIntent().getStringExtra("id"));
    }

    @OnClick({R.id.jbxxText, R.id.gjjlText, R.id.thjlText, R.id.dxjlText})
    public void StyleClick(View view) {
        switch (view.getId()) {
            case R.id.jbxxText:
                selectTab(0);
                break;
            case R.id.gjjlText:
                selectTab(1);
                break;
            case R.id.thjlText:
                selectTab(2);
                break;
            case R.id.dxjlText:
                selectTab(3);
                break;
        }
        // Clicking a tab also refreshes the data, even when that tab is already selected.
        loadData();
    }

    @OnClick(R.id.TxImage)
    public void TxImageClick() {
        if (customerInfo == null) {
            return;
        }
        // Toggles the reminder. A remind value of 1 is cleared by sending remind 0. Any other
        // value opens RemindDialog, and confirming it sends remind 1 with the chosen timestamp and
        // content. Both paths reload, so the bell icon updates.
        if (customerInfo.getResult().getRemind() == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", customerInfo.getResult().getId());
            map.put("remind", 0);
            presenter.updateIC(map, new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                    loadData();
                }
            });
        } else {
            RemindDialog remindDialog = new RemindDialog(this, new RemindDialog.RemindListener() {
                @Override
                public void onRemindSet(String content, Long time) {
                    Map<String, Object> map = new HashMap<>();
                    // customerInfo is read again when the dialog is confirmed, so the id comes
                    // from the latest loaded result.
                    map.put("id", customerInfo.getResult().getId());
                    map.put("remind", 1);
                    map.put("remindTimeStamp", time);
                    map.put("remindContent", content);
                    presenter.updateIC(map, new BasePresenter.Callback() {
                        @Override
                        public void getData(Object data) {
                            loadData();
                        }
                    });
                }
            });
            remindDialog.show();
        }
    }

    @OnClick(R.id.dxImg)
    public void dxImgClick() {
        // Opens an SMS to the customer's number with an empty message body, once data has loaded.
        if (customerInfo != null)
            PhoneUtils.sendSms(this, customerInfo.getResult().getIcustomerTel(), "");
    }

    @OnClick(R.id.bhImg)
    @RequiresApi(api = 23)
    public void bhImgClick() {
        // Only dials after data has loaded. The handler is annotated as requiring API 23.
        if (customerInfo != null)
            PhoneUtils.callPhone(this, 0, customerInfo.getResult().getIcustomerTel(), false, false);
    }

    public void loadData() {
        if (presenter != null) {
            // Integer.parseInt throws if the "id" extra is missing or not numeric. Through start,
            // the extra is always the string form of an int.
            presenter.loadICustomer(Integer.parseInt(getIntent().getStringExtra("id")), new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                    customerInfo = (SelectByICIdBean) data;
                    jbxxFragment.showCustomerInfo(customerInfo);
                    // A null follow list is passed on as an empty list, so the fragment always
                    // receives a non-null list.
                    gjjlFragment.refreshFollowList(customerInfo.getResult().getFollowList() != null ? customerInfo.getResult().getFollowList() : new ArrayList<>());
                    List<String> callRecords = new ArrayList<>();
                    // Each call record becomes one line: the dial date, four spaces, then the talk
                    // time with "s". A talk time of 35, for example, gives "<dialDate>    35s".
                    if (customerInfo.getResult().getConnectList() != null)
                        for (SelectByICIdBean.ResultBean.ConnectListBean record : customerInfo.getResult().getConnectList()) {
                            callRecords.add(record.getDialDate() + "    " + record.getTalkTime() + "s");
                        }
                    callFragment.updateRecords(callRecords);
                    List<String> smsRecords = new ArrayList<>();
                    if (customerInfo.getResult().getSmsList() != null)
                        for (SelectByICIdBean.ResultBean.SmsListBean record : customerInfo.getResult().getSmsList()) {
                            smsRecords.add(record.getSmsDate());
                        }
                    smsFragment.updateRecords(smsRecords);
                    nameText.setText(customerInfo.getResult().getName() != null ? customerInfo.getResult().getName() : "");
                    // A sex of 0 shows 男 (male); any other value shows 女 (female).
                    GxText.setText(customerInfo.getResult().getSex() == 0 ? "男" : "女");
                    telText.setText(customerInfo.getResult().getIcustomerTel() != null ? customerInfo.getResult().getIcustomerTel() : "");
                    // The bell image reflects the remind flag that TxImageClick toggles.
                    TxImage.setImageResource(customerInfo.getResult().getRemind() == 1 ? R.drawable.img_small_bell_1 : R.drawable.img_small_bell_0);
                }
            });
        }
    }

    /**
     * Resets all four labels and underlines to their default colors and then highlights only the
     * chosen one, so exactly one tab looks selected. It then tells the matching fragment it is no
     * longer hidden and moves the pager to it.
     */
    private void selectTab(int tab) {
        lable[0].setTextColor(this.getResources().getColor(R.color.text2));
        lable[1].setTextColor(this.getResources().getColor(R.color.text2));
        lable[2].setTextColor(this.getResources().getColor(R.color.text2));
        lable[3].setTextColor(this.getResources().getColor(R.color.text2));
        lableline[0].setBackgroundColor(this.getResources().getColor(R.color.Activity_BackColor2));
        lableline[1].setBackgroundColor(this.getResources().getColor(R.color.Activity_BackColor2));
        lableline[2].setBackgroundColor(this.getResources().getColor(R.color.Activity_BackColor2));
        lableline[3].setBackgroundColor(this.getResources().getColor(R.color.Activity_BackColor2));
        lable[tab].setTextColor(this.getResources().getColor(R.color.buttontext1));
        lableline[tab].setBackgroundColor(this.getResources().getColor(R.color.buttontext1));
        fragments.get(tab).onHiddenChanged(false);
        MeViewPage.setCurrentItem(tab);
    }

    /**
     * Serves the shared fragments list by position, so the pager has exactly as many pages as the
     * list has entries.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 添加跟进记录
     */
    public void showFollowDialog() {
        // Opens the dialog with empty initial text. Confirming it sends a type 1 follow record
        // with the entered text, this customer's id and the current time in milliseconds, then
        // reloads so the follow tab shows the new entry.
        LabelDialog labelDialog = new LabelDialog(this, "", new LabelDialog.NameListener() {
            @Override
            public void onConfirm(String name) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("icId", Integer.parseInt(getIntent().getStringExtra("id")));
                map.put("followContent", name);
                map.put("followDate", new Date().getTime());
                presenter.addMsg(map, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        loadData();
                    }
                });
            }
        });
        labelDialog.show();
    }

}
