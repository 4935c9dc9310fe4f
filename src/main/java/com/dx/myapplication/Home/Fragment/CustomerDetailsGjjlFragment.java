/*
 * Shows a customer's follow-up rows in a ListView and sends the okText click to the follow dialog
 * of the hosting CustomerDetailsActivity. Rows arrive through refreshFollowList, which works
 * whether it runs before or after operation builds the adapter.
 */
package com.dx.myapplication.Home.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.Bean.SelectByICIdBean;
import com.dx.myapplication.Home.Activity.CustomerDetailsActivity;
import com.dx.myapplication.Home.Adapter.FollowAdapter;
import com.dx.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsGjjlFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listview;

    /**
     * The adapter is given this same list object, so the list is only changed in place; assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<SelectByICIdBean.ResultBean.FollowListBean> followList = new ArrayList<>();
    private FollowAdapter followListAdapter;

    @Override
    protected int intiLayout() {
        return R.layout.home_fragment_customer_details_gjjl;
    }

    @Override
    public void operation(View view) {
        followListAdapter = new FollowAdapter(getContext(), followList);
        listview.setAdapter(followListAdapter);
    }

    @Override
    public void LazyLoad() {

    }

    /**
     * The context is cast, so this fragment must be hosted by CustomerDetailsActivity or the click
     * throws ClassCastException.
     */
    @OnClick(R.id.okText)
    public void okTextClick() {
        ((CustomerDetailsActivity) getContext()).showFollowDialog();
    }

    /**
     * Before operation has run, the rows wait in followList for the adapter it builds. The rows
     * are copied into followList, so the caller's list is not kept.
     */
    public void refreshFollowList(List<SelectByICIdBean.ResultBean.FollowListBean> newFollowList) {
        followList.clear();
        followList.addAll(newFollowList);
        if (followListAdapter != null) {
            followListAdapter.notifyDataSetChanged();
        }
    }
}
