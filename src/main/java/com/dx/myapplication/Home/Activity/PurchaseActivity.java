/*
 * Lets the user buy SMS credit. On creation it loads SMS plans through SmsTypePresenter and keeps
 * them only if exactly three arrive. It then shows each plan's price and count and preselects the
 * first. Tapping one of three areas calls selectPlan, which moves the single judge flag and shows
 * the total as count × price. The two payment toggles set useAlipay. The complete button calls
 * pay, which sends the flagged plan's id and the pay type to VipPresenter and passes the returned
 * order to the Alipay or WeChat helper. An Alipay result arrives on a Handler under code 2000; the
 * activity then opens WXPayEntryActivity and finishes.
 */
package com.dx.myapplication.Home.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.PayBean;
import com.dx.myapplication.Bean.SelectTypeBean;
import com.dx.myapplication.Home.presenter.SmsTypePresenter;
import com.dx.myapplication.Home.presenter.VipPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.util.pay.AlipayHelper;
import com.dx.myapplication.util.pay.WechatPayHelper;
import com.dx.myapplication.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseActivity extends BaseActivity {

    /**
     * Launches the screen with no extras; everything it shows is fetched in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PurchaseActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_purchase;
    }

    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.ZfbZfImg)
    ImageView ZfbZfImg;
    @BindView(R.id.WxZfImg)
    ImageView WxZfImg;
    @BindView(R.id.PaymentText)
    TextView PaymentText;
    @BindViews({R.id.ARmbText, R.id.BRmbText, R.id.CRmbText})
    TextView[] RmbText;
    @BindViews({R.id.ANumText, R.id.BNumText, R.id.CNumText})
    TextView[] NumText;

    private SmsTypePresenter selectTypePresenter;
    private VipPresenter purchasePresenter;
    /**
     * Plans in display order: index i drives RmbText[i] and NumText[i], so the list is only filled
     * when it holds exactly three entries.
     */
    private List<SelectTypeBean.ResultListBean> selectTypes = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("短信平台发送");
        LButton.setImageResource(R.drawable.img_backw);
        // Both presenters get the same inherited subscription container, so their requests share
        // this activity's subscription set.
        selectTypePresenter = new SmsTypePresenter(this, mCompositeSubscriptions);
        purchasePresenter = new VipPresenter(this, mCompositeSubscriptions);
        selectTypePresenter.loadSmsTypes(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                SelectTypeBean selectTypeBean = (SelectTypeBean) data;
                // With any other count the list stays empty, so selectPlan does nothing and pay
                // sends no commoditySpecifications.
                if (selectTypeBean.getResultList().size() == 3) {
                    selectTypes.addAll(selectTypeBean.getResultList());
                    selectPlan(0);
                }
            }
        });
    }

    @OnClick(R.id.AView)
    public void AViewClick() {
        selectPlan(0);
    }

    @OnClick(R.id.BView)
    public void BView() {
        selectPlan(1);
    }

    @OnClick(R.id.CView)
    public void CView() {
        selectPlan(2);
    }

    @OnClick(R.id.ZfbZfView)
    public void ZfbZfViewClick() {
        // Both icons are redrawn from the flag, so exactly one of them shows img_ok.
        useAlipay = true;
        ZfbZfImg.setImageResource(useAlipay ? R.drawable.img_ok : R.drawable.img_no);
        WxZfImg.setImageResource(!useAlipay ? R.drawable.img_ok : R.drawable.img_no);
    }

    @OnClick(R.id.WxZfView)
    public void WxZfViewClick() {
        useAlipay = false;
        ZfbZfImg.setImageResource(useAlipay ? R.drawable.img_ok : R.drawable.img_no);
        WxZfImg.setImageResource(!useAlipay ? R.drawable.img_ok : R.drawable.img_no);
    }

    @OnClick(R.id.CompleteText)
    public void CompleteTextClick() {
        pay();
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    /**
     * s must be 0, 1 or 2 because it indexes both the list and the view arrays; before the three
     * plans load the call does nothing.
     */
    public void selectPlan(int s) {
        if (selectTypes.size() == 3) {
            for (int i = 0; i < selectTypes.size(); i++) {
                selectTypes.get(i).setJudge(false);
                // setScale(2) has no rounding mode, so a price with more than two decimals throws
                // ArithmeticException; a price of 0.05 shows "￥0.05元/条".
                RmbText[i].setText("￥" + selectTypes.get(i).getSmsPrice().setScale(2).toString() + "元/条");
                NumText[i].setText(selectTypes.get(i).getSmsRange() + "条");
                NumText[i].setTextColor(getResources().getColor(R.color.money));
            }
            // Highlighting happens after the reset loop, so only the chosen count is blue while
            // the others keep the money color.
            NumText[s].setTextColor(Color.parseColor("#5281ef"));
            selectTypes.get(s).setJudge(true);
            // For example, range 1000 times price 0.05 gives 50.00 (scale 0 + scale 2), which is
            // shown as "需支付：50.00元".
            BigDecimal b1 = new BigDecimal("" + selectTypes.get(s).getSmsRange());
            PaymentText.setText("需支付：" + b1.multiply(selectTypes.get(s).getSmsPrice()).setScale(2).toString() + "元");
        }
    }

    /**
     * true sends type 1 (Alipay) and false sends type 2 (WeChat); it starts on Alipay.
     */
    boolean useAlipay = true;

    public void pay() {
        Map<String, Object> params = new HashMap<>();
        params.put("commodity", "短信");
        // The first flagged plan is used; selectPlan keeps at most one flag set, and if none is
        // set the key is omitted.
        for (SelectTypeBean.ResultListBean bean : selectTypes) {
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
                // useAlipay is read when the response arrives, not when pay was tapped, so
                // switching method while the request is pending changes which field is used.
                if (useAlipay) {
                    // A null order field ends the flow silently, with no message shown.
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
        // Created on the UI thread with the default constructor, so the Alipay result is handled
        // on the main looper and may touch views.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 2000 is the code the Alipay result is posted with, see helper.pay below
                if (msg.what == 2000) {
                    // The result map must carry "memo", which is shown in the dialog, and
                    // "resultStatus".
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    MessageDialog dialog = new MessageDialog(PurchaseActivity.this);
                    dialog.setMessage(false, map.get("memo")).show();
                    setResult(Activity.RESULT_OK);
                    // Status 9000 opens the result screen with no extra; any other status adds
                    // "no"="no". Both paths set RESULT_OK first and finish this activity.
                    if (Integer.parseInt("" + map.get("resultStatus")) == 9000) {
                        startActivity(new Intent(PurchaseActivity.this, WXPayEntryActivity.class));
                        finish();
                    } else {
                        Intent data = new Intent(PurchaseActivity.this, WXPayEntryActivity.class);
                        data.putExtra("no","no");
                        startActivity(data);
                        finish();
                    }
                }
                System.out.println("支付宝:" + msg.toString());
            }
        };
        AlipayHelper helper = new AlipayHelper(this, mHandler);
        helper.pay(orderString, 2000);
    }

    private void payWithWeChat(Map<String, String> data) {
        // Only launches the WeChat payment; this class registers no callback for its result.
        WechatPayHelper helper = new WechatPayHelper(this);
        helper.pay(data);
    }

}
