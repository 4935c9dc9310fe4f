/*
 * Shows the add-customer screen as a pager with two pages: page 0 is the customer form and page 1
 * the follow-up records, switched by tapping either label. Both fragments are built once with the
 * activity and handed out by the pager adapter, so switching pages keeps the same instances and
 * their input. startWithTel carries a phone number in the intent, and onCreate passes it to the
 * form before the adapter is set. getFollowUps reads the records straight from the second
 * fragment's instance.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Bean.GjBean;
import com.dx.myapplication.Home.Fragment.AddCustomerFragment;
import com.dx.myapplication.Home.Fragment.AddCustomerGjjlFragment;
import com.dx.myapplication.R;

import java.util.List;

/**
 * 新增客户: the customer form and its follow-up records on two tabbed pages.
 */
public class AddCustomerActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    /**
     * Index 0 is the jbxxText label and index 1 the gjjlText label. StyleClick uses this order to
     * colour the selected tab and the other one.
     */
    @BindViews({R.id.jbxxText, R.id.gjjlText})
    TextView[] lable;
    @BindView(R.id.MeViewPage)
    ViewPager MeViewPage;

    /**
     * Created as fields rather than inside getItem, so each call to getItem returns the same
     * instance.
     */
    private AddCustomerFragment customerFragment = new AddCustomerFragment();
    private AddCustomerGjjlFragment gjjlFragment = new AddCustomerGjjlFragment();

    /**
     * Opens an empty form. No tel extra is put, so getStringExtra("tel") yields null in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddCustomerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the form with the phone number filled in.
     */
    public static void startWithTel(Context context, String tel) {
        Intent intent = new Intent(context, AddCustomerActivity.class);
        intent.putExtra("tel", tel);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_add_customer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("新增客户");
        LButton.setImageResource(R.drawable.img_backw);
        // Before the pager builds the form, which reads the number when its view is made.
        customerFragment.setTelephone(getIntent().getStringExtra("tel"));
        MeViewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return i == 0 ? customerFragment : gjjlFragment;
            }

            @Override
            public int getCount() {
                // Fixed at two, which matches the two labels and the 0/1 choice in getItem.
                return 2;
            }
        });
    }

    /**
     * The follow-up records sent with the new customer.
     */
    public List<GjBean> getFollowUps() {
        return gjjlFragment.getGjBeans();
    }

    @OnClick({R.id.jbxxText, R.id.gjjlText})
    public void StyleClick(View view) {
        // Any id other than jbxxText maps to tab 1. For example, tapping gjjlText gives tab 1, so
        // lable[1] gets buttontext1, lable[0] gets text2, and the pager moves to page 1.
        int tab = view.getId() == R.id.jbxxText ? 0 : 1;
        lable[tab].setTextColor(getResources().getColor(R.color.buttontext1));
        lable[1 - tab].setTextColor(getResources().getColor(R.color.text2));
        MeViewPage.setCurrentItem(tab);
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
