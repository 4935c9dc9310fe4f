/*
 * Covers the goods list and order creation. loadVipTypes posts an empty map and returns a
 * SelectVipTypeBean, while pay posts the caller's order parameters and returns a PayBean. Each
 * adds its subscription to mCompositeSubscription and calls back only for a successful reply
 * carrying extend.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.PayBean;
import com.dx.myapplication.Bean.SelectVipTypeBean;

import java.util.HashMap;
import java.util.Map;

public class VipPresenter extends BasePresenter {

    public VipPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 商品查询
     */
    public void loadVipTypes(final Callback callback) {
        // A fresh empty HashMap is created inline because the request needs no parameters.
        mCompositeSubscription.add(mHttpGo.postSubscription(
                "vipType/selectVipType",
                new HashMap<String, Object>(),
                new HttpGo.HttpGoCallback() {
                    @Override
                    public void onNext(HttpDataBean httpDataBean) {
                        // The parsed SelectVipTypeBean is passed on whole; errors, and a reply
                        // without extend, never reach the callback.
                        if (httpDataBean.getExtend() != null) {
                            callback.getData(JSON.parseObject(
                                    httpDataBean.getExtend().toString(),
                                    SelectVipTypeBean.class
                            ));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * 订单创建
     */
    public void pay(Map<String, Object> parms, final Callback callback) {
        // The order fields come entirely from the caller; this method neither builds nor checks
        // them, and passes the parsed PayBean on for whatever the caller does next.
        mCompositeSubscription.add(mHttpGo.postSubscription("aliPay/pay", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                if (httpDataBean.getExtend() != null) {
                    callback.getData(JSON.parseObject(httpDataBean.getExtend().toString(), PayBean.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
