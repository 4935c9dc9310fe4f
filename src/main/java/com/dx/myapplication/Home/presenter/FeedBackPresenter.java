/*
 * Pages through the user's feedback, uploads image files and submits new feedback, each as one
 * request in the shared subscription set. Paging keeps the next page number in the presenter. The
 * upload parses the server's reply into an UploadMoreBean. Submitting feedback calls back with
 * null on any reply.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.MyFeedBackBean;
import com.dx.myapplication.Bean.UploadMoreBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter {
    /**
     * Next page to request. It moves forward only when a reply carries a non-empty list.
     */
    private int page = 1;
    public  FeedBackPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    public void loadMyFeedBacks(boolean refresh, final Callback callback){
        // With refresh set, the list restarts at page 1. Without it, the stored page is sent, for
        // example 2 after one page has loaded.
        if(refresh)
            page = 1;
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",page);
        map.put("size",10);
        mCompositeSubscription.add(mHttpGo.postSubscription("feedback/myFeedBack",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    MyFeedBackBean myFeedBackBean = JSON.parseObject(bean.getExtend().toString(), MyFeedBackBean.class);
                    // An empty page leaves page unchanged but is still passed to the callback.
                    if(myFeedBackBean.getResult().getList().size()>0)
                        page++;
                    callback.getData(myFeedBackBean.getResult().getList());
                }
            }
        }));
    }

    /**
     * 多图上传
     */
    public void uploadMore(List<File> files, final Callback callback) {
        // The files go through fileSubscription rather than a map post. The callback gets the
        // UploadMoreBean only when extend is present.
        mCompositeSubscription.add(mHttpGo.fileSubscription("oss/uploadMore", files, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean data) {
                if (data.getExtend() != null) {
                    callback.getData(JSON.parseObject(data.getExtend().toString(), UploadMoreBean.class));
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
        // parms is posted unchanged. Any reply reaching onNext calls back with null, whatever its
        // code.
        mCompositeSubscription.add(mHttpGo.postSubscription("feedback/addFeedback", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                callback.getData(null);
            }

            @Override
            public void onError(Throwable e) {

            }

        }));
    }
}
