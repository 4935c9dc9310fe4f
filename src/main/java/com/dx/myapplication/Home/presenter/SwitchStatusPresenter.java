/*
 * Reads the button states for type options with a GET and hands the parsed SwitchStatusBean to the
 * callback.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SwitchStatusBean;

public class SwitchStatusPresenter extends BasePresenter {

    public SwitchStatusPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 类型选项按钮状态
     */
    public void loadSwitchStatus(final Callback callback) {
        // A GET call, so there is no parameter map; the callback fires only for a reply with
        // extend, and the empty onError swallows errors.
        mCompositeSubscription.add(mHttpGo.getSubscription("smsType/getSwitchStatus", new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean data) {

                if (data.getExtend() != null) {
                    SwitchStatusBean bean = JSON.parseObject(data.getExtend().toString(), SwitchStatusBean.class);
                    callback.getData(bean);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

}
