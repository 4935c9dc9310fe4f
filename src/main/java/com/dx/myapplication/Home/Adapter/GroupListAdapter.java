/*
 * Shows customer groups as expandable rows: a header with the group name and customer count,
 * rename and delete actions, and a nested list of that group's customers. Each holder owns its own
 * CustomerAdapter and customer list, created once and refilled on every bind. Rename and delete
 * both hand a map to fragment.addGroup, rename with id and new content and delete with id alone.
 * Expanding or collapsing goes through fragment.submitJudge first, and the local showFlag flips
 * and the list redraws only in its callback.
 */
package com.dx.myapplication.Home.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.ShowGroupBean;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.dialog.RenameDialog;
import com.dx.myapplication.Home.Fragment.CustomerFragment;
import com.dx.myapplication.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListAdapter extends BaseListViewAdapter {

    private List<ShowGroupBean.ResultBean.ListBean> groups;
    private CustomerFragment fragment;

    public GroupListAdapter(CustomerFragment fragment, List<ShowGroupBean.ResultBean.ListBean> groups) {
        super(fragment.getContext());
        this.groups = groups;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_customer;
    }

    @Override
    public int mCount() {
        return groups.size();
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        GroupViewHolder vh = new GroupViewHolder();
        vh.groupingView = view.findViewById(R.id.GroupingView);
        vh.arrowImage = (ImageView) view.findViewById(R.id.LowerImg);
        vh.nameView = (TextView) view.findViewById(R.id.NameText);
        vh.renameView = (TextView) view.findViewById(R.id.RenameText);
        vh.deleteView = (TextView) view.findViewById(R.id.DeleteText);
        vh.listView = (ListView) view.findViewById(R.id.listview);
        // This visibility is only a starting value, since logic sets it from showFlag on every
        // bind.
        vh.listView.setVisibility(View.VISIBLE);
        // Each holder gets its own list and adapter, so a recycled row reuses its nested ListView
        // and only has its contents refilled.
        vh.customers = new ArrayList<>();
        vh.customerAdapter = new CustomerAdapter(fragment, vh.customers);
        vh.listView.setAdapter(vh.customerAdapter);
        return vh;
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        final GroupViewHolder vh = (GroupViewHolder) base; 
        vh.renameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RenameDialog renameDialog = new RenameDialog(context, new RenameDialog.RenameListener() {
                    @Override
                    public void onRename(String s) {
                        // The rename map carries id and the new groupContent, while the delete
                        // handler below passes only id to the same addGroup.
                        Map<String,Object> map = new HashMap<>();
                        map.put("id",groups.get(position).getId());
                        map.put("groupContent",s);
                        fragment.addGroup(map);
                    }

                    @Override
                    public String getName() {
                        return groups.get(position).getGroupContent() != null?groups.get(position).getGroupContent():"";
                    }
                });
                renameDialog.show();
            }
        });
        vh.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Map map = new HashMap<>();
                map.put("id",groups.get(position).getId());
                // Only a null customer list gets the plain prompt; a non-null but empty list still
                // gets the prompt about the group having customers. Either confirm sends the same
                // id-only map.
                if (groups.get(position).getCustomerList() == null) {
                    InquiryDialog inquiryDialog = new InquiryDialog(context, "是否删除分组", new InquiryDialog.InquiryConfirmListener() {
                        @Override
                        public void onConfirm() {
                            fragment.addGroup(map);
                        }
                    });
                    inquiryDialog.show();
                }else {
                    InquiryDialog inquiryDialog = new InquiryDialog(context, "本组有客户信息确认删除么", new InquiryDialog.InquiryConfirmListener() {
                        @Override
                        public void onConfirm() {
                            fragment.addGroup(map);
                        }
                    });
                    inquiryDialog.show();
                }
            }
        });
        // The count is appended after the name, with 0 for a null list, so group "VIP" with 3
        // customers reads "VIP", three spaces, the count label, then 3.
        vh.nameView.setText(groups.get(position).getGroupContent() != null ?
                groups.get(position).getGroupContent():
                "");
        if (groups.get(position).getCustomerList() != null) {
            vh.nameView.setText(vh.nameView.getText() + "   用户数量：" + groups.get(position).getCustomerList().size());
        }else {
            vh.nameView.setText(vh.nameView.getText() + "   用户数量：" + 0);
        }

        // The arrow image and the nested list's visibility both follow showFlag, so an expanded
        // group shows its customers and a collapsed one hides them.
        vh.arrowImage.setImageResource(groups.get(position).isShowFlag()?R.drawable.img_top:R.drawable.img_lower);

        vh.listView.setVisibility(groups.get(position).isShowFlag()?View.VISIBLE:View.GONE);

        vh.groupingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the opposite of the current flag with type 1. The flag is flipped in
                // the callback, not here, so the row changes only once the call returns data.
                fragment.submitJudge(groups.get(position).getId(), 1, !groups.get(position).isShowFlag(), new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        groups.get(position).setShowFlag(!groups.get(position).isShowFlag());
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // Cleared before refilling so a recycled holder never keeps another group's customers; a
        // null list leaves the nested list empty.
        vh.customers.clear();
        if (groups.get(position).getCustomerList() != null) {
            vh.customers.addAll(groups.get(position).getCustomerList());
        }
        vh.customerAdapter.notifyDataSetChanged();
    }

    public class GroupViewHolder extends ViewHolder {
        View groupingView;
        ImageView arrowImage;
        TextView nameView;
        TextView renameView;
        TextView deleteView;
        ListView listView;
        CustomerAdapter customerAdapter;
        List<ShowGroupBean.ResultBean.ListBean.CustomerListBean> customers;

        public GroupViewHolder() {
            super();
        }
    }
}
