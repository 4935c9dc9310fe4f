/*
 * Creates a one-off task: the caller's parameter map is posted as given, and a reply with extend
 * is parsed into an AddSingleTaskBean for the callback.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.AddSingleTaskBean;
import com.dx.myapplication.Bean.HttpDataBean;

import java.util.Map;

public class SingleTaskPresenter extends BasePresenter {

    public SingleTaskPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }


    /**
     * 添加单次任务
     */
    public void addSingleTask(Map<String, Object> parms, final Callback callback) {
        mCompositeSubscription.add(mHttpGo.postSubscription("singleTask/addSingleTask", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                // A null extend, or a failed request, ends without calling back, so the caller
                // gets no signal in those cases.
                if (httpDataBean.getExtend() != null) {
                    callback.getData(JSON.parseObject(httpDataBean.getExtend().toString(),AddSingleTaskBean.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
