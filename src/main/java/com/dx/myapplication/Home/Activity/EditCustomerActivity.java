/*
 * Shows a form for editing one customer record that is loaded by id. The user can change the
 * group, gender, labels, the reminder switch and the reminder time through pickers and a dialog,
 * and the edits are then sent back through the customer presenter. loadCustomer fills the form
 * from the server result and keeps that result in customerInfo. Every click handler except the
 * back button does nothing until that load has finished. The pickers write their choices straight
 * into customerInfo, and saving merges the text fields with those stored values into one map,
 * closing the screen when the update callback fires.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SelectByICIdBean;
import com.dx.myapplication.Bean.SelectGroupBean;
import com.dx.myapplication.Bean.SelectSignBean;
import com.dx.myapplication.Home.Adapter.EditCustomerAdapter;
import com.dx.myapplication.Home.dialog.UpdateLabelDialog;
import com.dx.myapplication.Home.presenter.CustomerGroupPresenter;
import com.dx.myapplication.Home.presenter.ICustomerPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.DateFormatter;
import com.dx.myapplication.util.MessageDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCustomerActivity extends TaskDetails {

    @BindView(R.id.TitleText)
    TextView TitleText;

    @BindView(R.id.LButton)
    ImageView LButton;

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

    @BindView(R.id.RemindEdit)
    TextView RemindEdit;

    @BindView(R.id.TimeText)
    TextView TimeText;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mScrollView)
    ScrollView mScrollView;

    /**
     * The scroll target when the screen is opened with a "tx" extra; onCreate scrolls the
     * ScrollView to this view's bottom edge.
     */
    @BindView(R.id.mmpView)
    View mmpView;//tx view

    @BindView(R.id.RemindImg)
    ImageView RemindImg;

    @BindView(R.id.TxView)
    View TxView;

    /**
     * Both presenters are created in onCreate with the inherited mCompositeSubscriptions, so their
     * requests share that container.
     */
    private CustomerGroupPresenter groupPresenter;
    /**
     * Created in loadCustomer over the very list object held by customerInfo's labelName, so label
     * edits change that list in place and only need notifyDataSetChanged.
     */
    private EditCustomerAdapter labelAdapter;
    private ICustomerPresenter customerPresenter;
    /**
     * Null until loadCustomer's callback runs; handlers treat null as "not loaded yet". Afterwards
     * it is the working copy that the pickers edit and that the save reads.
     */
    private SelectByICIdBean customerInfo;

    /**
     * The id travels as a String extra; loadCustomer parses it with Integer.parseInt, so it must
     * be a decimal integer string, or loading throws NumberFormatException.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, EditCustomerActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Puts a non-null "tx" extra, and onCreate only checks whether that extra is present, so this
     * screen opens scrolled down to mmpView.
     */
    public static void startWithTx(Context context, String id, String tx) {
        Intent intent = new Intent(context, EditCustomerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tx", "tx");
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_edit_customer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are read right after this call, so they must already be bound when it
        // returns.
        super.onCreate(savedInstanceState);
        customerPresenter = new ICustomerPresenter(this, mCompositeSubscriptions);
        groupPresenter = new CustomerGroupPresenter(this, mCompositeSubscriptions);
        TitleText.setText("编辑客户");
        LButton.setImageResource(R.drawable.img_backw);

        if (getIntent().getStringExtra("tx") != null) {
            // Posting defers the scroll until the view has been laid out; before layout,
            // mmpView.getBottom() would still be 0 and the scroll would not move.
            mmpView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, mmpView.getBottom());
                }
            });
        }
        // Runs only after both presenters exist; loadCustomer skips the request if
        // customerPresenter is null.
        loadCustomer();
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    @OnClick(R.id.GroupText)
    public void GroupTextClick() {
        if (customerInfo != null) {
            groupPresenter.getGroups(new BasePresenter.Callback() {
                @Override
                public void getData(Object o) {
                    final List<SelectGroupBean.ResultBean> groups = (List<SelectGroupBean.ResultBean>) o;
                    // An empty group list shows a message instead of an empty picker.
                    if (groups.size() <= 0) {
                        new MessageDialog(EditCustomerActivity.this).setMessage(false, "没有分组，请先添加分组").show();
                    } else {
                        // Labels are added in the same order as groups, so the picker's index
                        // options1 maps straight back to groups.get(options1) to recover the id.
                        List<String> labels = new ArrayList<>();
                        for (SelectGroupBean.ResultBean content : groups) {
                            labels.add(content.getContent());
                        }
                        OptionsPickerView groupPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(EditCustomerActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                                GroupText.setText(groups.get(options1).getContent());
                                // The text shows the group name, while customerInfo stores the
                                // group id, which the save sends as icustomerGroup.
                                customerInfo.getResult().setIcustomerGroup(groups.get(options1).getId());
                            }
                        }).setTitleText("分组").setSubmitColor(Color.rgb(74, 197, 150)).setCancelColor(Color.rgb(74, 197, 150)).build();
                        groupPicker.setPicker(labels);
                        groupPicker.show();
                    }
                }
            });
        }
    }

    @OnClick(R.id.GenderEdit)
    public void GenderEditClick() {
        if (customerInfo != null) {
            final List<String> sexes = new ArrayList<>();
            sexes.add("男");
            sexes.add("女");
            OptionsPickerView sexPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    GenderEdit.setText(sexes.get(options1));
                    // Picking index 0 ("男") stores 0 and index 1 ("女") stores 1. This is the same
                    // encoding the save sends and the one loadCustomer reads back when it picks
                    // the gender text.
                    customerInfo.getResult().setSex(sexes.get(options1).equals("男") ? 0 : 1);
                }
            }).setTitleText("性别").setSubmitColor(Color.rgb(74, 197, 150)).setCancelColor(Color.rgb(74, 197, 150)).build();
            sexPicker.setPicker(sexes);
            sexPicker.show();
        }
    }

    @OnClick(R.id.bjText)
    public void bjTextClick() {
        if (customerInfo != null) {
            // The list must exist before the match loop below iterates it and before the dialog
            // callback clears and refills it.
            if (customerInfo.getResult().getLabelName() == null) {
                customerInfo.getResult().setLabelName(new ArrayList<SelectByICIdBean.ResultBean.LabelNameBean>());
            }
            selectSign(new BasePresenter.Callback() {
                @Override
                public void getData(Object o) {
                    List<SelectSignBean.ResultBean> signs = (List<SelectSignBean.ResultBean>) o;
                    // Pre-checks each sign whose text equals one of the customer's current label
                    // contents, so the dialog opens with the existing labels ticked; break stops
                    // at the first match.
                    for (SelectSignBean.ResultBean sign : signs) {
                        for (SelectByICIdBean.ResultBean.LabelNameBean labelNameBean : customerInfo.getResult().getLabelName()) {
                            if (sign.getSign().equals(labelNameBean.getContent())) {
                                sign.setJudge(true);
                                break;
                            }
                        }
                    }
                    new UpdateLabelDialog(EditCustomerActivity.this, signs, new UpdateLabelDialog.SignListener() {
                        @Override
                        public void onSignsChanged(List<SelectSignBean.ResultBean> labels) {
                            // Refills the list in place instead of replacing it, because
                            // labelAdapter holds this same list. For example, with three signs and
                            // only the second ticked, the list becomes one label carrying that
                            // sign's id and text.
                            customerInfo.getResult().getLabelName().clear();
                            for (SelectSignBean.ResultBean label : labels) {
                                if (label.isJudge()){
                                    SelectByICIdBean.ResultBean.LabelNameBean labelNameBean=new SelectByICIdBean.ResultBean.LabelNameBean();
                                    labelNameBean.setId(label.getId());
                                    labelNameBean.setContent(label.getSign());
                                    customerInfo.getResult().getLabelName().add(labelNameBean);
                                }
                            }
                            labelAdapter.notifyDataSetChanged();
                        }
                    }).show();

                }
            });
        }
    }

    @OnClick(R.id.RemindImg)
    public void RemindImgClick() {
        if (customerInfo == null) return;
        // Toggles the flag: 1 becomes 0 and any other value becomes 1. For example, remind 0 turns
        // into 1, which shows img_ok and makes TxView visible.
        customerInfo.getResult().setRemind(customerInfo.getResult().getRemind() == 1 ? 0 : 1);
        RemindImg.setImageResource(customerInfo.getResult().getRemind() == 1 ? R.drawable.img_ok : R.drawable.img_no);
        TxView.setVisibility(customerInfo.getResult().getRemind() == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.TimeText)
    public void TimeTextClick() {
        if (customerInfo == null) return;
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the chosen moment as epoch milliseconds; setType with six trues lets the
                // picker select year, month, day, hour, minute and second.
                customerInfo.getResult().setRemindTimeStamp(date.getTime());
                TimeText.setText(new DateFormatter().formatDateTime(date.getTime()));
            }
        }).setTitleText("时间")
                .setSubmitColor(Color.rgb(74, 197, 150))
                .setCancelColor(Color.rgb(74, 197, 150))
                .setType(new boolean[]{true, true, true, true, true, true})
                .build().show();
    }

    @OnClick(R.id.AddCustomerText)
    public void AddCustomerTextClick() {
        if (customerInfo == null) return;
        // id, sex, icustomerGroup and remind are always sent. Text fields are added only when
        // non-empty, so a field cleared in the form is left out of the map. Appending "" turns
        // each Editable into a String.
        Map<String, Object> mmap = new HashMap<>();
        mmap.put("id", customerInfo.getResult().getId());
        if (!"".equals(NameEdit.getText() + ""))
            mmap.put("name", NameEdit.getText() + "");
        mmap.put("sex", customerInfo.getResult().getSex());//0代表男，1代表女
        if (!"".equals(TelephoneEdit.getText() + ""))
            mmap.put("icustomerTel", TelephoneEdit.getText() + "");
        if (!"".equals(MailboxEdit.getText() + ""))
            mmap.put("icustomerEmail", MailboxEdit.getText() + "");
        if (!"".equals(QQEdit.getText() + ""))
            mmap.put("icustomerQq", QQEdit.getText() + "");
        if (!"".equals(WxEdit.getText() + ""))
            mmap.put("icustomerWechat", WxEdit.getText() + "");
        if (!"".equals(CompanyEdit.getText() + ""))
            mmap.put("companyName", CompanyEdit.getText() + "");
        if (!"".equals(AddressEdit.getText() + ""))
            mmap.put("companyAddress", AddressEdit.getText() + "");
        if (!"".equals(RemarksEdit.getText() + ""))
            mmap.put("notes", RemarksEdit.getText() + "");
        mmap.put("icustomerGroup", customerInfo.getResult().getIcustomerGroup());
        mmap.put("remind", customerInfo.getResult().getRemind());
        // A reminder time is sent only once one has been loaded or picked.
        if (customerInfo.getResult().getRemindTimeStamp() != null)
            mmap.put("remindTimeStamp", customerInfo.getResult().getRemindTimeStamp());
        if (!"".equals(RemindEdit.getText() + ""))
            mmap.put("remindContent", RemindEdit.getText() + "");
        // loadCustomer always replaces a null label list with an empty one, so after loading this
        // branch runs, and an empty label set is sent as an empty labelList.
        if (customerInfo.getResult().getLabelName() != null) {
            List<Integer> labelIds = new ArrayList<>();
            for (SelectByICIdBean.ResultBean.LabelNameBean labelNameBean : customerInfo.getResult().getLabelName()) {
                labelIds.add(labelNameBean.getId());
            }
            mmap.put("labelList", labelIds);
        }
        customerPresenter.updateIC(mmap, new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                // The screen closes only when the update callback delivers a result.
                finish();
            }
        });
    }

    public void loadCustomer() {
        if (customerPresenter != null) {
            // parseInt throws NumberFormatException if the "id" extra is missing or not numeric.
            customerPresenter.loadICustomer(Integer.parseInt(getIntent().getStringExtra("id")), new BasePresenter.Callback() {
                @Override
                public void getData(Object o) {
                    customerInfo = (SelectByICIdBean) o;
                    setTextOrEmpty(NameEdit, customerInfo.getResult().getName());
                    setTextOrEmpty(TelephoneEdit, customerInfo.getResult().getIcustomerTel());
                    // Sex 0 is shown as 男, and any other value is shown as 女.
                    setTextOrEmpty(GenderEdit, customerInfo.getResult().getSex() == 0 ? "男" : "女");
                    setTextOrEmpty(MailboxEdit, customerInfo.getResult().getIcustomerEmail());
                    setTextOrEmpty(QQEdit, customerInfo.getResult().getIcustomerQq());
                    setTextOrEmpty(WxEdit, customerInfo.getResult().getIcustomerWechat());
                    setTextOrEmpty(CompanyEdit, customerInfo.getResult().getCompanyName());
                    setTextOrEmpty(AddressEdit, customerInfo.getResult().getCompanyAddress());
                    setTextOrEmpty(RemarksEdit, customerInfo.getResult().getNotes());
                    setTextOrEmpty(GroupText, customerInfo.getResult().getGroupName());
                    setTextOrEmpty(TimeText, customerInfo.getResult().getRemindTimeStamp() != null ? new DateFormatter().formatDateTime(customerInfo.getResult().getRemindTimeStamp()) : "");
                    setTextOrEmpty(RemindEdit, customerInfo.getResult().getRemindContent());
                    RemindImg.setImageResource(customerInfo.getResult().getRemind() == 1 ? R.drawable.img_ok : R.drawable.img_no);
                    TxView.setVisibility(customerInfo.getResult().getRemind() == 1 ? View.VISIBLE : View.GONE);


                    // Guarantees a non-null list before handing it to the adapter, so bjTextClick
                    // and the save can iterate it without further checks.
                    if (customerInfo.getResult().getLabelName() == null)
                        customerInfo.getResult().setLabelName(new ArrayList<SelectByICIdBean.ResultBean.LabelNameBean>());
                    labelAdapter = new EditCustomerAdapter(EditCustomerActivity.this, customerInfo.getResult().getLabelName());
                    recyclerView.setFocusable(false);
                    // Lays the label chips out in a three-column grid.
                    recyclerView.setLayoutManager(new GridLayoutManager(EditCustomerActivity.this, 3));
                    recyclerView.setAdapter(labelAdapter);
                }
            });
        }
    }

    /**
     * Turns a null value into an empty string, so fields left blank on the server show nothing
     * rather than stale text; EditText fields work here as well, since EditText is a TextView.
     */
    public void setTextOrEmpty(TextView textView, String value) {
        textView.setText(value != null ? value : "");
    }
}
