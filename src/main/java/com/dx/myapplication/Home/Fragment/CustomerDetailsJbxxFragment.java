/*
 * Shows a customer's basic details in nine TextViews, filled only by showCustomerInfo; operation
 * and LazyLoad do nothing, so the text appears only when another class passes a SelectByICIdBean
 * in. The binding class sets these views and its unbind clears them.
 */
package com.dx.myapplication.Home.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.Bean.SelectByICIdBean;
import com.dx.myapplication.R;

public class CustomerDetailsJbxxFragment extends BaseFragment {
    @BindView(R.id.MailboxEdit)
    TextView MailboxEdit;
    @BindView(R.id.QQEdit)
    TextView QQEdit;
    @BindView(R.id.WxEdit)
    TextView WxEdit;
    @BindView(R.id.CompanyEdit)
    TextView CompanyEdit;
    @BindView(R.id.AddressEdit)
    TextView AddressEdit;
    @BindView(R.id.SourceEdit)
    TextView SourceEdit;
    @BindView(R.id.StateEdit)
    TextView StateEdit;
    @BindView(R.id.EndTimeEdit)
    TextView EndTimeEdit;
    @BindView(R.id.RemarksEdit)
    TextView RemarksEdit;

    @Override
    protected int intiLayout() {
        return R.layout.home_fragment_customer_details_jbxx;
    }

    @Override
    public void operation(View view) {

    }

    @Override
    public void LazyLoad() {

    }

    /**
     * Does nothing while the views are unbound, and the data is not kept, so a call made before
     * binding or after unbind has to be repeated later. Checking MailboxEdit alone is enough
     * because the binding sets and clears all nine views together. customerInfo and its result
     * must be non-null.
     */
    public void showCustomerInfo(SelectByICIdBean customerInfo) {
        if (MailboxEdit != null) {
            // Each null value is written as an empty string so text from an earlier customer is
            // overwritten; for example a null notes value leaves RemarksEdit blank.
            MailboxEdit.setText(customerInfo.getResult().getIcustomerEmail() != null ? customerInfo.getResult().getIcustomerEmail() : "");
            QQEdit.setText(customerInfo.getResult().getIcustomerQq() != null ? customerInfo.getResult().getIcustomerQq() : "");
            WxEdit.setText(customerInfo.getResult().getIcustomerWechat() != null ? customerInfo.getResult().getIcustomerWechat() : "");
            CompanyEdit.setText(customerInfo.getResult().getCompanyName() != null ? customerInfo.getResult().getCompanyName() : "");
            AddressEdit.setText(customerInfo.getResult().getCompanyAddress() != null ? customerInfo.getResult().getCompanyAddress() : "");
            RemarksEdit.setText(customerInfo.getResult().getNotes() != null ? customerInfo.getResult().getNotes() : "");
            SourceEdit.setText(customerInfo.getResult().getCustomerSource() != null ? customerInfo.getResult().getCustomerSource() : "");
            StateEdit.setText(customerInfo.getResult().getFollowState() != null ? customerInfo.getResult().getFollowState() : "");
            EndTimeEdit.setText(customerInfo.getResult().getNextFollow() != null ? customerInfo.getResult().getNextFollow() : "");
        }
    }
}
