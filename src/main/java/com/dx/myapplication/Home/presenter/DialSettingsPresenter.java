/*
 * Sends dial settings to the server: both methods post the caller-built parameter map unchanged to
 * their endpoint and report success by calling getData(null), ignoring the reply body.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;

import java.util.Map;

public class DialSettingsPresenter extends BasePresenter {

    public DialSettingsPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    public void setSim(Map<String, Object> parms, final Callback callback) {
        // The caller supplies every field of the SIM setting; nothing is added or checked here.
        mCompositeSubscription.add(mHttpGo.postSubscription("dialRecord/simSet", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {

                callback.getData(null);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 拨打时间间隔
     */
    public void setCallInterval(Map<String, Object> parms, final Callback callback) {
        mCompositeSubscription.add(mHttpGo.postSubscription("dialRecord/callInterval", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {

                // Errors fall into the empty onError, so the callback fires only on success.
                callback.getData(null);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }


}
