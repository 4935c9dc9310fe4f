/*
 * Hosts four tab pages (home, task, customer, me) in a ViewPager with a bottom bar of four icon
 * and label pairs. On creation it also builds the SIM list kept in Constants. onCreate fills the
 * fragments list in tab order before creating the adapter, which serves pages straight from that
 * list. Tab clicks and onNewIntent both go through switchTab, which resets all four tabs,
 * highlights the chosen one, tells its fragment it is shown and moves the pager. A "notoken" extra
 * in a new intent opens the task tab and, for values "1" to "3", starts one of the task fragment's
 * actions.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.telecom.PhoneAccountHandle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Bean.SIMBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Fragment.CustomerFragment;
import com.dx.myapplication.Home.Fragment.HomeFragment;
import com.dx.myapplication.Home.Fragment.MeFragment;
import com.dx.myapplication.Home.Fragment.TaskFragment;
import com.dx.myapplication.R;
import com.dx.myapplication.sim.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Position in this list is the tab index: 0 home, 1 task, 2 customer, 3 me; switchTab and the
     * adapter both rely on it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.MeViewPage)
    ViewPager MeViewPage;
    /**
     * Array order of the ids fixes the index of each icon, matching the fragment order above.
     */
    @BindViews({R.id.HomeImg, R.id.TaskImg, R.id.CustomerImg, R.id.MeImg})
    ImageView[] imgs;
    @BindViews({R.id.HomeText, R.id.TaskText, R.id.CustomerText, R.id.MeText})
    TextView[] texts;
    /**
     * Kept apart from the list so onNewIntent can call task-specific methods on it.
     */
    private TaskFragment taskFragment;

    @Override
    public int intiLayout() {
        return R.layout.home_activity_main;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads SIM settings from the data already held by Constants and stores the resulting SIM
        // list back there.
        loadSimCards();
        fragments.add(new HomeFragment());
        taskFragment = new TaskFragment();
        fragments.add(taskFragment);
        fragments.add(new CustomerFragment());
        fragments.add(new MeFragment());
        // The adapter is created after all four fragments are added, since getCount reads the
        // list's size.
        MeViewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent is delivered to an existing instance, so onCreate has already set
        // taskFragment.
        if (intent.getStringExtra("notoken") != null) {
            // The task tab is shown first; a "notoken" value other than "1", "2" or "3" only
            // switches the tab.
            switchTab(1);
            if ("1".equals(intent.getStringExtra("notoken"))) {
                taskFragment.BulkDialingTextClick();
            } else if ("2".equals(intent.getStringExtra("notoken"))) {
                taskFragment.SingleCallViewClick();
            } else if ("3".equals(intent.getStringExtra("notoken"))) {
                taskFragment.MassSMSTextClick();
            }
        }
    }

    @OnClick({R.id.HomeView, R.id.TaskView, R.id.CustomerView, R.id.MeView})
    public void StyleClick(View v) {
        // Each container id maps to the tab index used by switchTab.
        switch (v.getId()) {
            case R.id.HomeView:
                switchTab(0);
                break;
            case R.id.TaskView:
                switchTab(1);
                break;
            case R.id.CustomerView:
                switchTab(2);
                break;
            case R.id.MeView:
                switchTab(3);
                break;
        }
    }

    private void switchTab(int index) {
        // Every tab is reset to its idle icon and colour first, so only the chosen one ends up
        // highlighted.
        imgs[0].setImageResource(R.drawable.img_home0);
        imgs[1].setImageResource(R.drawable.img_task0);
        imgs[2].setImageResource(R.drawable.img_customer0);
        imgs[3].setImageResource(R.drawable.img_me0);
        texts[0].setTextColor(getResources().getColor(R.color.text3));
        texts[1].setTextColor(getResources().getColor(R.color.text3));
        texts[2].setTextColor(getResources().getColor(R.color.text3));
        texts[3].setTextColor(getResources().getColor(R.color.text3));
        switch (index) {
            case 0:
                imgs[index].setImageResource(R.drawable.img_home1);
                break;
            case 1:
                imgs[index].setImageResource(R.drawable.img_task1);
                break;
            case 2:
                imgs[index].setImageResource(R.drawable.img_customer1);
                break;
            case 3:
                imgs[index].setImageResource(R.drawable.img_me1);
                break;
        }
        // index must be 0 to 3: any other value skips the switch above but then throws here.
        texts[index].setTextColor(getResources().getColor(R.color.buttontext1));
        // Paging through a FragmentPagerAdapter does not call onHiddenChanged, so it is called
        // here to tell the fragment its tab is now shown.
        fragments.get(index).onHiddenChanged(false);
        MeViewPage.setCurrentItem(index);
    }

    /**
     * Serves pages from the shared fragments list, so each page position equals its tab index.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 读取设置中的SIM卡信息
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void loadSimCards() {
        // One SIMBean is built per phone account, in the order PhoneUtils returns them.
        List<PhoneAccountHandle> phoneAccountHandleList = PhoneUtils.getPhoneAccounts(this);
        List<SIMBean> sims = new ArrayList<>();
        SIMBean simCard = null;
        for (int i = 0; i < phoneAccountHandleList.size(); i++) {
            simCard = new SIMBean();
            simCard.setmPhoneAccountHandle(phoneAccountHandleList.get(i));
            // The first account takes the sim1 settings and the second the sim2 settings; judge is
            // true only when the setting equals 2. A third or later account gets a bean with just
            // its handle.
            if (i == 0) {
                simCard.setJudge(Constants.getConstants().getmGetSetBean().getResult().getSimSet().getSim1() == 2);
                simCard.setNum(Constants.getConstants().getmGetSetBean().getResult().getSimSet().getSim1Times());
            } else if (i == 1) {
                simCard.setJudge(Constants.getConstants().getmGetSetBean().getResult().getSimSet().getSim2() == 2);
                simCard.setNum(Constants.getConstants().getmGetSetBean().getResult().getSimSet().getSim2Times());
            }
            sims.add(simCard);
        }
        //如果两个sim卡都是未设置状态,手动将sim1卡设置为默认卡
        if (sims.size() >= 2 && !sims.get(0).getJudge() && !sims.get(1).getJudge()) {
            sims.get(0).setJudge(true);
        }
        // The whole list in Constants is replaced on every call.
        Constants.getConstants().setSIM(sims);
    }
}
