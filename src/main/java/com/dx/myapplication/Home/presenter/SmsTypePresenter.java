/*
 * Fetches the message type list by posting an empty parameter map and passes the parsed
 * SelectTypeBean to the callback.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectTypeBean;

import java.util.HashMap;
import java.util.Map;

public class SmsTypePresenter extends BasePresenter {

    public SmsTypePresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 查询短信分类
     */
    public void loadSmsTypes(final Callback callback) {
        Map<String, Object> parms = new HashMap<>();
        mCompositeSubscription.add(mHttpGo.postSubscription("smsType/selectType", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                if (httpDataBean.getExtend() != null) {
                    // The whole bean is returned, not its result, so callers unwrap it themselves;
                    // replies with no extend and failed requests produce no callback.
                    callback.getData(JSON.parseObject(httpDataBean.getExtend().toString(), SelectTypeBean.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
