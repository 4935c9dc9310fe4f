/*
 * Lets the user buy VIP. On creation it loads VIP plans through VipPresenter into a three-column
 * grid backed by PurchaseVipAdapter and flags the first plan. The same list instance is held by
 * the adapter, and pay reads the judge flags from it. The payment icons set useAlipay, and the
 * payment text calls pay, which sends the flagged plan's id and the pay type. The returned order
 * is passed to the Alipay or WeChat helper. An Alipay result arrives on a Handler under code 2000,
 * after which the activity opens WXPayEntryActivity and finishes.
 */
package com.dx.myapplication.Home.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.PayBean;
import com.dx.myapplication.Bean.SelectVipTypeBean;
import com.dx.myapplication.Home.Adapter.PurchaseVipAdapter;
import com.dx.myapplication.Home.presenter.VipPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.util.pay.AlipayHelper;
import com.dx.myapplication.util.pay.WechatPayHelper;
import com.dx.myapplication.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseVipActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, PurchaseVipActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_purchase_vip;
    }

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.ZfbZfImg)
    ImageView ZfbZfImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.WxZfImg)
    ImageView WxZfImg;

    private VipPresenter purchasePresenter;
    private PurchaseVipAdapter adapter;
    /**
     * Shared with the adapter, so it is mutated in place and the adapter notified; it is never
     * replaced.
     */
    private List<SelectVipTypeBean.ResultListBean> vipTypes = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchasePresenter = new VipPresenter(this, mCompositeSubscriptions);
        // The adapter starts with the empty list and sees plans once the callback fills it.
        adapter = new PurchaseVipAdapter(this, vipTypes);
        TitleText.setText("成为VIP");
        LButton.setImageResource(R.drawable.img_backw);
        recyclerView.setFocusable(false);
        // Plans are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        purchasePresenter.loadVipTypes(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                SelectVipTypeBean selectVipTypeBean = (SelectVipTypeBean) data;
                // Results are appended; onCreate requests the list once, so nothing is duplicated.
                vipTypes.addAll(selectVipTypeBean.getResultList());
                // Preselecting the first plan lets pay send a specification even if the user taps
                // nothing; an empty result leaves the key out.
                if (vipTypes.size() > 0) {
                    vipTypes.get(0).setJudge(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * true sends type 1 (Alipay) and false sends type 2 (WeChat).
     */
    private boolean useAlipay = true;


    /**
     * The click target is the icon itself, and each handler sets both icons explicitly.
     */
    @OnClick(R.id.ZfbZfImg)
    public void ZfbZfImgClick() {
        useAlipay = true;
        ZfbZfImg.setImageResource(R.drawable.img_ok);
        WxZfImg.setImageResource(R.drawable.img_no);
    }

    @OnClick(R.id.WxZfImg)
    public void WxZfImgClick() {
        useAlipay = false;
        ZfbZfImg.setImageResource(R.drawable.img_no);
        WxZfImg.setImageResource(R.drawable.img_ok);
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    @OnClick(R.id.PaymentText)
    public void PaymentTextClick() {
        pay();
    }

    public void pay() {
        Map<String, Object> params = new HashMap<>();
        params.put("commodity", "vip");
        // The first flagged plan in list order is sent; if none is flagged,
        // commoditySpecifications is omitted.
        for (SelectVipTypeBean.ResultListBean bean : vipTypes) {
            if (bean.isJudge()) {
                params.put("commoditySpecifications", bean.getId());
                break;
            }
        }
        params.put("type", useAlipay ? 1 : 2);
        purchasePresenter.pay(params, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                PayBean payBean = (PayBean) data;
                // The flag is read when the response arrives, so a method switch during the
                // request decides which order field is used.
                if (useAlipay) {
                    if (payBean.getOrderString() != null) {
                        payWithAlipay(payBean.getOrderString());
                    }
                } else {
                    if (payBean.getParaMapApp() != null) {
                        payWithWeChat(payBean.getParaMapApp());
                    }
                }
            }
        });
    }

    private void payWithAlipay(String orderString) {
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 2000 is the code the Alipay result is posted with, see helper.pay below
                if (msg.what == 2000) {
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    MessageDialog dialog = new MessageDialog(PurchaseVipActivity.this);
                    dialog.setMessage(false, map.get("memo")).show();
                    setResult(Activity.RESULT_OK);
                    // Status 9000 opens the result screen plainly, and any other status adds
                    // "no"="no"; RESULT_OK is set either way and the activity finishes.
                    if (Integer.parseInt("" + map.get("resultStatus")) == 9000) {
                        startActivity(new Intent(PurchaseVipActivity.this, WXPayEntryActivity.class));
                        finish();
                    } else {
                        Intent data = new Intent(PurchaseVipActivity.this, WXPayEntryActivity.class);
                        data.putExtra("no", "no");
                        startActivity(data);
                        finish();
                    }
                }
                // Printed for every message this handler receives, not only those with code 2000.
                System.out.println("支付宝:" + msg.toString());
            }
        };
        AlipayHelper helper = new AlipayHelper(this, mHandler);
        helper.pay(orderString, 2000);
    }

    /**
     * Only launches WeChat payment; no result callback is registered here.
     */
    private void payWithWeChat(Map<String, String> data) {
        WechatPayHelper helper = new WechatPayHelper(this);
        helper.pay(data);
    }
}
