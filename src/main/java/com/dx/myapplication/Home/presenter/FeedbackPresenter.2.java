package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.a.a.a_2;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.UploadMoreBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter {

    public FeedbackPresenter(Context context, g.l.b_2 subscription) {
        super(context, subscription);
    }


    /**
     * 多图上传
     */
    public void uploadMore(List<File> files, final Callback callback) {
        // Files go through fileSubscription rather than a form post. The parsed UploadMoreBean
        // reaches the callback only when extend is non-null.
        mCompositeSubscription.a(mHttpGo.fileSubscription("oss/uploadMore", files, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean data) {
                if (data.getExtend() != null) {
                    callback.getData(a_2.parseObject(data.getExtend().toString(), UploadMoreBean.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }));
    }


    /**
     * 添加反馈
     */
    public void addFeedback(Map<String, Object> parms, final Callback callback) {
        mCompositeSubscription.a(mHttpGo.postSubscription("feedback/addFeedback", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                // Success is signalled with null and nothing from the response is passed on.
                // Neither request calls back on failure.
                callback.getData(null);
            }

            @Override
            public void onError(Throwable e) {

            }

        }));
    }
}
