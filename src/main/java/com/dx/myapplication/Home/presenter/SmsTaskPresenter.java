/*
 * Saves an SMS task and fetches the SMS count, each as a POST added to the shared subscription
 * set. Both parse the reply's extend field with fastjson into their own bean and pass that bean to
 * the callback. Neither calls back when extend is null or the request fails.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.CountSmsNumberBean;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SaveSmsTaskBean;

import java.util.HashMap;
import java.util.Map;

public class SmsTaskPresenter extends BasePresenter {
    public  SmsTaskPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    /**
     * The caller's map is posted unchanged, and the result comes back as a SaveSmsTaskBean.
     */
    public void saveSmsTask(Map<String,Object> map, final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("smsTask/saveSmsTask",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    SaveSmsTaskBean saveSmsTaskBean = JSON.parseObject(bean.getExtend().toString(), SaveSmsTaskBean.class);
                    callback.getData(saveSmsTaskBean);
                }
            }
        }));
    }
    public void countSmsNumber(final Callback callback){
        // The body is an empty map, so nothing the caller passes shapes the count request.
        mCompositeSubscription.add(mHttpGo.postSubscription("user/countSmsNumber", new HashMap<>(), new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    CountSmsNumberBean countSmsNumberBean = JSON.parseObject(bean.getExtend().toString(), CountSmsNumberBean.class);
                    callback.getData(countSmsNumberBean);
                }
            }
        }));
    }
}
