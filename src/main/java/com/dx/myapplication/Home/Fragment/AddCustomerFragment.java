/*
 * Collects a new customer's details from a form and submits them through CustomerGroupPresenter,
 * then closes the hosting activity. Pickers fill gender, group and the two date fields; the group
 * picker loads its choices from the presenter on every tap and stores the chosen id in groupId,
 * and the reminder picker also keeps the raw Date in selectedDate. AddCustomerTextClick checks the
 * required fields and builds a map that holds only the non-empty optional values. It adds
 * follow-up records from the hosting AddCustomerActivity and sends the map once a group and, if
 * enabled, reminder data are present.
 */
package com.dx.myapplication.Home.Fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SelectGroupBean;
import com.dx.myapplication.Home.Activity.AddCustomerActivity;
import com.dx.myapplication.Home.presenter.CustomerGroupPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.DateFormatter;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.sim.ContactsHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增客户
 */

public class AddCustomerFragment extends BaseFragment {

    @BindView(R.id.NameEdit)
    EditText NameEdit;
    @BindView(R.id.TelephoneEdit)
    EditText TelephoneEdit;
    @BindView(R.id.GenderEdit)
    TextView GenderEdit;
    @BindView(R.id.MailboxEdit)
    EditText MailboxEdit;
    @BindView(R.id.QQEdit)
    EditText QQEdit;
    @BindView(R.id.WxEdit)
    EditText WxEdit;
    @BindView(R.id.CompanyEdit)
    EditText CompanyEdit;
    @BindView(R.id.AddressEdit)
    EditText AddressEdit;
    @BindView(R.id.RemarksEdit)
    EditText RemarksEdit;
    @BindView(R.id.GroupText)
    TextView GroupText;
    @BindView(R.id.RemindImg)
    ImageView RemindImg;
    @BindView(R.id.TimeText)
    TextView TimeText;
    @BindView(R.id.RemindEdit)
    EditText RemindEdit;
    @BindView(R.id.SourceEdit)
    EditText SourceEdit;
    @BindView(R.id.StateEdit)
    EditText StateEdit;
    @BindView(R.id.EndTimeEdit)
    TextView EndTimeEdit;
    @BindView(R.id.TxView)
    View TxView;
    @BindView(R.id.MailListImg)
    ImageView MailListImg;

    /**
     * Toggled by the two image taps; remindEnabled decides whether the reminder time and text are
     * required and sent, mailListEnabled whether the contact is also saved on the device after a
     * successful submit.
     */
    private boolean remindEnabled = false, mailListEnabled = false;
    /**
     * Set only by the reminder picker and never cleared, so turning the reminder off and on again
     * keeps the earlier choice.
     */
    private Date selectedDate;

    /**
     * Id of the group picked in GroupTextClick; it stays null until a group is chosen, which
     * blocks submission.
     */
    private Integer groupId;

    private CustomerGroupPresenter presenter;

    private String telephone;

    /**
     * The value is read only in operation, so a number set after operation has run is stored but
     * never shown in TelephoneEdit.
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    protected int intiLayout() {
        return R.layout.home_fragment_add_customer;
    }

    @Override
    public void operation(View view) {
        // Created here and used by the click handlers, so none of them may run before operation;
        // mCompositeSubscriptions is inherited from the base fragment.
        presenter = new CustomerGroupPresenter(getContext(), mCompositeSubscriptions);
        if (telephone != null)
            TelephoneEdit.setText(telephone);
    }

    @Override
    public void LazyLoad() {

    }

    @OnClick(R.id.AddCustomerText)
    public void AddCustomerTextClick() {
        // Checks run in a fixed order and stop at the first problem: name, telephone, group, then,
        // when the reminder is on, time and reminder text. Each failure shows one message and
        // sends nothing.
        Map<String, Object> map = new HashMap<>();
        if ("".equals(NameEdit.getText() + ""))/* 姓名不能为空 */
            new MessageDialog(getContext()).setMessage(false, "请输入名字").show();
        else if ("".equals(TelephoneEdit.getText() + ""))/* 电话不能为空 */
            new MessageDialog(getContext()).setMessage(false, "请输入电话").show();
        else {
            map.put("name", NameEdit.getText() + "");
            map.put("icustomerTel", TelephoneEdit.getText() + "");
            if (!"".equals(GenderEdit.getText() + ""))/* 性别 */
                map.put("sex", "男".equals(GenderEdit.getText() + "") ? 0 : 1);
            if (!"".equals(MailboxEdit.getText() + ""))/* 邮箱 */
                map.put("icustomerEmail", MailboxEdit.getText() + "");
            if (!"".equals(QQEdit.getText() + ""))/* Q Q */
                map.put("icustomerQq", QQEdit.getText() + "");
            if (!"".equals(WxEdit.getText() + ""))/* 微信 */
                map.put("icustomerWechat", WxEdit.getText() + "");
            if (!"".equals(CompanyEdit.getText() + ""))/* 公司 */
                map.put("companyName", CompanyEdit.getText() + "");
            if (!"".equals(AddressEdit.getText() + ""))/* 地址 */
                map.put("companyAddress", AddressEdit.getText() + "");
            if (!"".equals(SourceEdit.getText() + ""))/* 来源 */
                map.put("customerSource", SourceEdit.getText() + "");
            if (!"".equals(StateEdit.getText() + ""))/* 状态 */
                map.put("followState", StateEdit.getText() + "");
            // Sent as the formatted display text, unlike the reminder time, which is sent as epoch
            // milliseconds.
            if (!"".equals(EndTimeEdit.getText() + ""))/* 截止时间 */
                map.put("nextFollow", EndTimeEdit.getText() + "");
            if (!"".equals(RemarksEdit.getText() + ""))/* 备注 */
                map.put("notes", RemarksEdit.getText() + "");
            if (groupId == null)
                new MessageDialog(getContext()).setMessage(false, "请选择分组").show();
            else {
                map.put("icustomerGroup", groupId);/* 分组 */
                // remind is always sent as 1 or 0, even though timeStamp and remindContent are
                // only added when it is 1.
                map.put("remind", !remindEnabled ? 0 : 1);/* 提醒 */

                // Requires the hosting activity to be an AddCustomerActivity, or the cast fails;
                // the follow key is left out when that list is empty.
                if (((AddCustomerActivity) getContext()).getFollowUps().size() != 0)
                    map.put("follow", ((AddCustomerActivity) getContext()).getFollowUps());

                if (remindEnabled) {
                    if (selectedDate == null)
                        new MessageDialog(getContext()).setMessage(false, "请选择时间").show();
                    else {
                        // The picked Date is converted to a string of epoch milliseconds.
                        map.put("timeStamp", selectedDate.getTime() + "");
                        if ("".equals(RemindEdit.getText() + ""))/* 提醒内容不能为空 */
                            new MessageDialog(getContext()).setMessage(false, "请输入提醒消息").show();
                        else {
                            map.put("remindContent", RemindEdit.getText() + "");/* 提醒内容 */
                            // Both branches send the map with the same success handler. On success
                            // the contact is optionally saved, reading the name and telephone
                            // fields again at that moment, and the activity is closed; the cast to
                            // Activity assumes the context is the hosting activity.
                            presenter.addCustomer(map, new BasePresenter.Callback() {
                                @Override
                                public void getData(Object object) {
                                    if (mailListEnabled)
                                        ContactsHelper.addContact(getContext(), NameEdit.getText() + "", TelephoneEdit.getText() + "");
                                    ((Activity) getContext()).finish();
                                }
                            });
                        }
                    }
                } else {
                    // With the reminder off, no time or reminder text is needed, so the map is
                    // sent as built.
                    presenter.addCustomer(map, new BasePresenter.Callback() {
                        @Override
                        public void getData(Object object) {
                            if (mailListEnabled)
                                ContactsHelper.addContact(getContext(), NameEdit.getText() + "", TelephoneEdit.getText() + "");
                            ((Activity) getContext()).finish();
                        }
                    });
                }

            }
        }
    }

    @OnClick(R.id.EndTimeEdit)
    public void EndTimeEditClick() {
        // Only the formatted text is kept; the Date itself is not stored, so nextFollow is
        // whatever DateFormatter produced.
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                /* 选择事件回调 */
                EndTimeEdit.setText(new DateFormatter().format(date.getTime()));
            }
        }).setTitleText("时间")
                .setSubmitColor(Color.rgb(74, 197, 150))
                .setCancelColor(Color.rgb(74, 197, 150))
                .setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .build();
        pvTime.show();

    }

    @OnClick(R.id.LowerView)
    public void GroupTextClick() {
        // Groups are fetched again on every tap, so a group added meanwhile shows up; the
        // callback's object is taken to be a list of SelectGroupBean.ResultBean.
        presenter.getGroups(new BasePresenter.Callback() {
            @Override
            public void getData(Object object) {
                List<SelectGroupBean.ResultBean> groups = (List<SelectGroupBean.ResultBean>) object;
                // With no groups the picker is not shown and groupId keeps its previous value.
                if (groups.size() <= 0)
                    new MessageDialog(getContext()).setMessage(false, "没有分组，请先添加分组").show();
                else {
                    // Labels are added in the same order as groups, so the picker's index options1
                    // points straight back into groups; e.g. picking the second label reads
                    // groups.get(1) for both the text and the id.
                    List<String> strings = new ArrayList<>();
                    for (SelectGroupBean.ResultBean group : groups)/* 获取文字 */
                        strings.add(group.getContent());
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            GroupText.setText(groups.get(options1).getContent());
                            groupId = groups.get(options1).getId();
                        }
                    })
                            .setTitleText("分组")
                            .setSubmitColor(Color.rgb(74, 197, 150))
                            .setCancelColor(Color.rgb(74, 197, 150))
                            .build();

                    pvOptions.setPicker(strings);//一级选择器
                    pvOptions.show();
                }

            }
        });

    }

    @OnClick(R.id.RemindImg)
    public void RemindImgClick() {
        // Toggles the flag, its check icon and the reminder section TxView together so they stay
        // in step.
        remindEnabled = !remindEnabled;
        RemindImg.setImageResource(remindEnabled ? R.drawable.img_ok : R.drawable.img_no);
        TxView.setVisibility(remindEnabled ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.MailListImg)
    public void MailListImgClick() {
        // Only affects the success callbacks of AddCustomerTextClick.
        mailListEnabled = !mailListEnabled;
        MailListImg.setImageResource(mailListEnabled ? R.drawable.img_ok : R.drawable.img_no);
    }

    @OnClick(R.id.TimeText)
    public void TimeTextClick() {
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                /* 选择事件回调 */
                selectedDate = date;
                // The Date is stored for submission and the text only for display.
                TimeText.setText(new DateFormatter().format(date.getTime()));
            }
        }).setTitleText("时间")
                .setSubmitColor(Color.rgb(74, 197, 150))
                .setCancelColor(Color.rgb(74, 197, 150))
                .setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .build();
        pvTime.show();

    }

    @OnClick(R.id.GenderEdit)
    public void GenderEditClick() {
        // Index 0 is 男 and index 1 is 女, matching the 0 and 1 sex values sent in
        // AddCustomerTextClick.
        List<String> strings = new ArrayList<>();
        strings.add("男");
        strings.add("女");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                GenderEdit.setText(strings.get(options1));
            }
        })
                .setTitleText("性别")
                .setSubmitColor(Color.rgb(74, 197, 150))
                .setCancelColor(Color.rgb(74, 197, 150))
                .build();

        pvOptions.setPicker(strings);//一级选择器
        pvOptions.show();
    }

}
