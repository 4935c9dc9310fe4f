package com.dx.myapplication.Home.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.ShowGroupBean;
import com.dx.myapplication.Home.Activity.CustomerDetailsActivity;
import com.dx.myapplication.Home.Activity.EditCustomerActivity;
import com.dx.myapplication.Home.Fragment.CustomerFragment;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerAdapter extends BaseListViewAdapter {
    /**
     * Owning fragment; its context feeds the base constructor, and its submitJudge and addCustomer
     * methods carry out the row actions.
     */
    private CustomerFragment f;
    /**
     * Held by reference, not copied; mCount and every bind read it live, and click handlers change
     * its beans in place, so the caller sees those changes too.
     */
    private List<ShowGroupBean.ResultBean.ListBean.CustomerListBean> list;

    public CustomerAdapter(CustomerFragment f, List<ShowGroupBean.ResultBean.ListBean.CustomerListBean> list) {
        super(f.getContext());
        this.f = f;
        this.list = list;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_customer_f;
    }

    @Override
    public int mCount() {
        return list.size();
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        final CustomerViewHolder holder = (CustomerViewHolder) base;
        holder.NameText.setText(list.get(position).getName() + " " + list.get(position).getIcustomerTel());
        // Only the first two labels are shown. A missing or empty label list hides both views, and
        // a null label shows as empty text.
        if (list.get(position).getLabelName() != null && list.get(position).getLabelName().size() > 0) {
            holder.Label1Text.setVisibility(View.VISIBLE);
            holder.Label1Text.setText(list.get(position).getLabelName().get(0) != null ? list.get(position).getLabelName().get(0) : "");
        } else {
            holder.Label1Text.setVisibility(View.GONE);
        }
        // Label2 needs at least two entries; for example, labels ["A"] show A in Label1 and hide
        // Label2.
        if (list.get(position).getLabelName() != null && list.get(position).getLabelName().size() > 1) {
            holder.Label2Text.setVisibility(View.VISIBLE);
            holder.Label2Text.setText(list.get(position).getLabelName().get(1) != null ? list.get(position).getLabelName().get(1) : "");
        } else {
            holder.Label2Text.setVisibility(View.GONE);
        }
        // A remind value of 1 picks img_small_bell_1; any other value picks img_small_bell_0.
        holder.SmallBellImg.setImageResource(list.get(position).getRemind() == 1 ? R.drawable.img_small_bell_1 : R.drawable.img_small_bell_0);
        holder.AddTime.setText("添加时间：" + ((list.get(position).getAddTime() != null) ? list.get(position).getAddTime() : ""));
        // Takes the follow date of the first MaxFollow entry only, or empty text when that list is
        // null or empty.
        String EndTime = list.get(position).getMaxFollow() != null && list.get(position).getMaxFollow().size() > 0
                ? list.get(position).getMaxFollow().get(0).getFollowDate() : "";
        holder.EndTime.setText("最后跟进时间：" + EndTime);
        holder.nnmView.setVisibility(list.get(position).isShowFlag() ? View.VISIBLE : View.GONE);
        // The toggle is sent first and the local ShowFlag flips only in the callback, so the row
        // expands or collapses only after submitJudge reports back.
        holder.zkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f.submitJudge(list.get(position).getId(), 2, !list.get(position).isShowFlag(), new BasePresenter.Callback() {
                    @Override
                    public void getData(Object o) {
                        list.get(position).setShowFlag(!list.get(position).isShowFlag());
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // The three record texts are built at bind time and captured in final copies, so a tab
        // click shows the data as of the last bind. A call with dial date D and talk time 30 adds
        // "D    30s" followed by two line breaks.
        String CalllogText = "";
        if (list.get(position).getConnectList() != null) {
            for (ShowGroupBean.ResultBean.ListBean.CustomerListBean.ConnectListBean connect : list.get(position).getConnectList()) {
                String text = connect.getDialDate() + "    " + connect.getTalkTime() + "s";
                CalllogText += text + "\n\n";
            }
        }
        String SMSRecord = "";
        if (list.get(position).getSmsList() != null) {
            for (ShowGroupBean.ResultBean.ListBean.CustomerListBean.SmsListBean sms : list.get(position).getSmsList()) {
                // Each SMS adds only its date, followed by two line breaks.
                String text = sms.getSmsDate() + "\n";
                SMSRecord += text + "\n";
            }
        }
        String FollowUp = "";
        if (list.get(position).getFollowList() != null) {
            for (ShowGroupBean.ResultBean.ListBean.CustomerListBean.FollowListBean follow : list.get(position).getFollowList()) {
                // Each follow-up adds its date, a line break, its content and two more line
                // breaks.
                String text = follow.getFollowDate() + "\n" + follow.getFollowContent();
                FollowUp += text + "\n\n";
            }
        }
        final String finalCalllogText = CalllogText;
        holder.CallLogText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setI(0);
                list.get(position).setNr(finalCalllogText);
                notifyDataSetChanged();
            }
        });
        final String finalSMSRecord = SMSRecord;
        holder.SMSRecordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setI(1);
                list.get(position).setNr(finalSMSRecord);
                notifyDataSetChanged();
            }
        });
        // In the SMS tab, a non-empty record opens the system messaging app
        holder.NMSLText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the text NMSLText currently shows, so a tab whose record text is
                // empty does nothing.
                if (list.get(position).getI() == 1 && !"".equals("" + holder.NMSLText.getText())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The component is named explicitly, so this opens that messaging package's
                    // conversation list rather than letting the system choose an app.
                    intent.setClassName("com.android.mms", "com.android.mms.ui.ConversationList");
                    context.startActivity(intent);
                }
            }
        });
        final String finalFollowUp = FollowUp;
        holder.followUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setI(2);
                list.get(position).setNr(finalFollowUp);
                notifyDataSetChanged();
            }
        });
        holder.RemarksText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setI(3);
                // Tab 3 reads the notes at click time rather than from a bind-time copy; null
                // notes show as empty text.
                list.get(position).setNr(list.get(position).getNotes() != null ? list.get(position).getNotes() : "");
                notifyDataSetChanged();
            }
        });
        holder.EditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a string; the bell click below opens the same screen through
                // startWithTx with an empty second argument.
                EditCustomerActivity.start(context, list.get(position).getId() + "");
            }
        });
        holder.SmallBellImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditCustomerActivity.startWithTx(context, list.get(position).getId() + "", "");
            }
        });
        holder.DeleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the dialog is confirmed; the confirm handler passes a map
                // holding only the id to the fragment's addCustomer.
                new InquiryDialog(context, "是否删除用户", new InquiryDialog.InquiryConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", list.get(position).getId());
                        f.addCustomer(map);
                    }
                }).show();
            }
        });
        holder.DetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDetailsActivity.start(context, list.get(position).getId());
            }
        });

        // A row that was never clicked has a null Nr, so the call log text becomes its default and
        // is stored, so later binds reuse it.
        if (list.get(position).getNr() == null) {
            list.get(position).setNr(finalCalllogText);
        }
        holder.NMSLText.setText(list.get(position).getNr());

        highlightTab(holder, list.get(position).getI());
    }

    /**
     * Resets all four tabs to text2, then paints only the selected one text1; a value outside 0 to
     * 3 leaves all four in text2.
     */
    private void highlightTab(CustomerViewHolder holder, int selected) {
        holder.CallLogText.setTextColor(context.getResources().getColor(R.color.text2));
        holder.SMSRecordText.setTextColor(context.getResources().getColor(R.color.text2));
        holder.followUpText.setTextColor(context.getResources().getColor(R.color.text2));
        holder.RemarksText.setTextColor(context.getResources().getColor(R.color.text2));
        switch (selected) {
            case 0:
                holder.CallLogText.setTextColor(context.getResources().getColor(R.color.text1));
                break;
            case 1:
                holder.SMSRecordText.setTextColor(context.getResources().getColor(R.color.text1));
                break;
            case 2:
                holder.followUpText.setTextColor(context.getResources().getColor(R.color.text1));
                break;
            case 3:
                holder.RemarksText.setTextColor(context.getResources().getColor(R.color.text1));
                break;
            default:
                break;
        }
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        CustomerViewHolder holder = new CustomerViewHolder();
        holder.NameText = (TextView) view.findViewById(R.id.NameText);
        holder.Label1Text = (TextView) view.findViewById(R.id.Label1Text);
        holder.Label2Text = (TextView) view.findViewById(R.id.Label2Text);
        holder.SmallBellImg = (ImageView) view.findViewById(R.id.SmallBellImg);
        holder.AddTime = (TextView) view.findViewById(R.id.AddTime);
        holder.EndTime = (TextView) view.findViewById(R.id.EndTime);
        holder.zkView = view.findViewById(R.id.zkView);
        holder.nnmView = view.findViewById(R.id.nnmView);
        holder.CallLogText = (TextView) view.findViewById(R.id.CallLogText);
        holder.SMSRecordText = (TextView) view.findViewById(R.id.SMSRecordText);
        holder.followUpText = (TextView) view.findViewById(R.id.followUpText);
        holder.RemarksText = (TextView) view.findViewById(R.id.RemarksText);
        holder.NMSLText = (TextView) view.findViewById(R.id.NMSLText);
        holder.DetailsText = (TextView) view.findViewById(R.id.DetailsText);
        holder.EditText = (TextView) view.findViewById(R.id.EditText);
        holder.DeleteText = (TextView) view.findViewById(R.id.DeleteText);
        return holder;
    }

    /**
     * Plain references to one row's views, filled by InstantiationView and read by logic.
     */
    public class CustomerViewHolder extends ViewHolder {
        TextView NameText;
        TextView Label1Text;
        TextView Label2Text;
        ImageView SmallBellImg;
        TextView AddTime;
        TextView EndTime;
        View zkView;
        View nnmView;
        TextView CallLogText;
        TextView SMSRecordText;
        TextView followUpText;
        TextView RemarksText;
        TextView NMSLText;
        TextView DetailsText;
        TextView EditText;
        TextView DeleteText;
    }
}
