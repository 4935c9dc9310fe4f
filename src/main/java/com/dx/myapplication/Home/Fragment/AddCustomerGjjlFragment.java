/*
 * Shows a list of follow-up notes for a customer that is still being created. Tapping okText opens
 * a LabelDialog, and each confirmed text is stamped with the current time and added twice: as a
 * GjBean to gjBeans for the caller, and as a FollowListBean to followList for the FollowAdapter.
 */
package com.dx.myapplication.Home.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.Bean.GjBean;
import com.dx.myapplication.Bean.SelectByICIdBean;
import com.dx.myapplication.Home.Adapter.FollowAdapter;
import com.dx.myapplication.Home.dialog.LabelDialog;
import com.dx.myapplication.R;
import com.dx.myapplication.util.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新增客户跟进记录
 */

public class AddCustomerGjjlFragment extends BaseFragment {

    private List<GjBean> gjBeans = new ArrayList<>();

    private FollowAdapter adapter;

    /**
     * Passed by reference to the adapter, so adding here and calling notifyDataSetChanged is
     * enough to show a new entry.
     */
    private List<SelectByICIdBean.ResultBean.FollowListBean> followList = new ArrayList<>();

    @BindView(R.id.listview)
    ListView listview;

    @Override
    protected int intiLayout() {
        return R.layout.home_fragment_add_customer_gjjl;
    }

    @Override
    public void operation(View view) {
        adapter = new FollowAdapter(getContext(), followList);
        listview.setAdapter(adapter);
    }

    @Override
    public void LazyLoad() {

    }

    /**
     * Returns the live list, not a copy, so callers also see later additions.
     */
    public List<GjBean> getGjBeans() {
        return gjBeans;
    }

    @OnClick(R.id.okText)
    public void okTextClick() {
        new LabelDialog(getContext(), "", new LabelDialog.NameListener() {
            @Override
            public void onConfirm(String name) {
                GjBean gjBean = new GjBean();
                SelectByICIdBean.ResultBean.FollowListBean follow = new SelectByICIdBean.ResultBean.FollowListBean();
                // One Date serves both records, so their time text is identical.
                Date date = new Date();
                gjBean.setContent(name);
                gjBean.setTime(new DateFormatter().format(date.getTime()));
                follow.setFollow(name);
                follow.setDate(new DateFormatter().format(date.getTime()));
                // The entry is kept in memory here; the form sends gjBeans with the new customer.
                gjBeans.add(gjBean);
                followList.add(follow);
                adapter.notifyDataSetChanged();
            }
        }).show();
    }
}
