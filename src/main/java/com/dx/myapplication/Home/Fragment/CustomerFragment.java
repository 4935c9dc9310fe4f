/*
 * Lists customer groups with pull-to-refresh, paging, text search and a date-range filter, and
 * lets the user add a group. All filters live in queryParams; a filter change, a refresh or a
 * finished add calls loadCustomers(true), which empties groupList and asks GroupPresenter for rows
 * that its callback appends, while load-more calls loadCustomers(false) to append. loadCustomers
 * does nothing until operation has created the presenters.
 */
package com.dx.myapplication.Home.Fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.ShowGroupBean;
import com.dx.myapplication.Home.Activity.AddCustomerActivity;
import com.dx.myapplication.Home.Adapter.GroupListAdapter;
import com.dx.myapplication.Home.dialog.GroupingDialog;
import com.dx.myapplication.Home.presenter.CustomerGroupPresenter;
import com.dx.myapplication.Home.presenter.GroupPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.View.SwipeLayout.SwipeLayoutManager;
import com.dx.myapplication.util.DateFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.TaskSearchEdit)
    EditText TaskSearchEdit;

    private GroupListAdapter listAdapter;
    /**
     * Owned here and shared with the adapter by reference, so it is only cleared and appended in
     * place.
     */
    private List<ShowGroupBean.ResultBean.ListBean> groupList = new ArrayList<>();
    /**
     * Filters sent with every load: condition for the search text, and startDate and endDate as
     * epoch milliseconds. The date keys stay until replaced, so a chosen range stays in effect
     * across later searches.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    private GroupPresenter customerPresenter;
    private CustomerGroupPresenter addCustomerPresenter;

    @Override
    protected int intiLayout() {
        return R.layout.home_fragment_customer;
    }

    @Override
    public void operation(View view) {
        TitleText.setText("客户管理");
        customerPresenter = new GroupPresenter(getContext(), mCompositeSubscriptions);
        addCustomerPresenter = new CustomerGroupPresenter(getContext(), mCompositeSubscriptions);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        listAdapter = new GroupListAdapter(this, groupList);
        listview.setAdapter(listAdapter);

        TaskSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Prefixing with "" turns the Editable into a String. An empty box removes
                // condition so the query runs unfiltered rather than searching for an empty
                // string, and each edit starts a fresh first-page load.
                if ("".equals("" + TaskSearchEdit.getText())) {
                    queryParams.remove("condition");
                } else {
                    queryParams.put("condition", "" + TaskSearchEdit.getText());
                }
                loadCustomers(true);
            }
        });
    }

    @Override
    public void LazyLoad() {
        loadCustomers(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadCustomers(false);
        // The indicator closes after a fixed 2000 ms delay, not when the presenter's callback
        // arrives; onRefresh does the same.
        refreshlayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadCustomers(true);
        refreshlayout.finishRefresh(2000);
    }

    @OnClick(R.id.ScreenTimeImg)
    public void ScreenTimeImgClick() {
        // Two pickers run in sequence: the first picks the start date, then a second, titled with
        // the formatted start date, picks the end date. Only the year, month and day columns are
        // on. Cancelling either picker leaves queryParams unchanged, because both dates are stored
        // only once the end date is chosen.
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date startDate, View v) {
                new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date endDate, View v) {
                        queryParams.put("startDate", startDate.getTime());
                        queryParams.put("endDate", endDate.getTime());
                        loadCustomers(true);
                    }
                }).setTitleText(new DateFormatter().formatDate(startDate.getTime())).setSubmitColor(Color.rgb(74, 197, 150)).setCancelColor(Color.rgb(74, 197, 150))
                        .setType(new boolean[]{true, true, true, false, false, false}).build().show();
            }
        }).setTitleText("选择添加日期查找客户").setSubmitColor(Color.rgb(74, 197, 150)).setCancelColor(Color.rgb(74, 197, 150))
                .setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    @OnClick(R.id.ScreenStateImg)
    public void ScreenStateImgClick() {
        AddCustomerActivity.start(getContext());
    }

    @OnClick(R.id.AddText)
    public void AddTextClick() {
        new GroupingDialog(getContext(), new GroupingDialog.GroupingListener() {
            @Override
            public void onConfirm(String content) {
                Map<String, Object> params = new HashMap<>();
                params.put("groupContent", content);
                addGroup(params);
            }
        }).show();
    }

    /**
     * True restarts the list and is also passed to the presenter; false keeps the current rows and
     * appends the next response.
     */
    public void loadCustomers(final boolean isFirst) {
        // Any row left swiped open is closed and forgotten before the rows beneath it change.
        SwipeLayoutManager.getInstance().closeCurrentLayout();
        SwipeLayoutManager.getInstance().clearCurrentLayout();
        if (customerPresenter != null) {
            if (isFirst) {
                // Clearing now hides stale rows while the request is out. Clearing again in the
                // callback stops overlapping first-page loads, such as one per keystroke, from
                // stacking: with two in flight, each reply clears before adding, so only the last
                // reply's rows remain.
                groupList.clear();
                listAdapter.notifyDataSetChanged();
            }
            customerPresenter.loadGroups(isFirst, queryParams, new BasePresenter.Callback() {
                @Override
                public void getData(Object object) {
                    if (isFirst) {
                        groupList.clear();
                        listAdapter.notifyDataSetChanged();
                    }
                    // Unchecked cast: the presenter must deliver a List of ListBean here.
                    groupList.addAll((List<ShowGroupBean.ResultBean.ListBean>) object);
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Uses customerPresenter without a null check, so operation must have run; the list reloads
     * from the first page when the presenter calls back.
     */
    public void addGroup(Map<String, Object> params) {
        customerPresenter.operateGroup(params, new BasePresenter.Callback() {
            @Override
            public void getData(Object object) {
                loadCustomers(true);
            }
        });
    }


    /**
     * Adds a customer through CustomerGroupPresenter and reloads from the first page when it calls
     * back; like addGroup, it needs operation to have run.
     */
    public void addCustomer(Map<String, Object> params) {
        addCustomerPresenter.addCustomer(params, new BasePresenter.Callback() {
            @Override
            public void getData(Object object) {
                loadCustomers(true);
            }
        });
    }

    /**
     * Sends id, type and judge: the new show flag of a group (type 1) or a customer row (type 2).
     * The caller's callback receives null, so it only signals completion, and it must be non-null.
     */
    public void submitJudge(int id, int type, final boolean showFlag, final BasePresenter.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("judge", showFlag);
        customerPresenter.updateGroupShowFlag(params, new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                callback.getData(null);
            }
        });
    }
}
