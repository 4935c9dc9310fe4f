/*
 * Issues the server calls for sign data, today's counts, dial records, free times and
 * note-and-sign entries. Each method builds one POST or GET through mHttpGo and adds it to the
 * shared subscription set. The two loads parse the reply's extend with fastjson. The write calls
 * only signal completion by calling back with null. addNoteAndSign takes no callback, so its
 * caller gets no word of the outcome.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectSignByUserId2Bean;
import com.dx.myapplication.Bean.TodayCountBean;

import java.util.HashMap;
import java.util.Map;

public class DialRecordPresenter extends BasePresenter {
    public  DialRecordPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    /**
     * Posts an empty map and passes only the bean's result part to the callback, not the whole
     * parsed bean.
     */
    public void loadSignByUserId(final Callback callback){
        Map<String,Object> map = new HashMap<>();
        mCompositeSubscription.add(mHttpGo.postSubscription("sign/selectSignByUserId", map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    SelectSignByUserId2Bean selectSignByUserIdBean = JSON.parseObject(bean.getExtend().toString(), SelectSignByUserId2Bean.class);
                    callback.getData(selectSignByUserIdBean.getResult());
                }
            }
        }));
    }

    public void loadTodayCount(final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("dialRecord/todayCount", new HashMap<>(), new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    // A reply without extend, or a failed request, leaves the callback uncalled.
                    TodayCountBean todayCountBean = JSON.parseObject(bean.getExtend().toString(), TodayCountBean.class);
                    callback.getData(todayCountBean);
                }
            }
        }));
    }
    /**
     * The caller's map is sent as the body unchanged. Every reply that reaches onNext calls back
     * with null, without checking its code or extend.
     */
    public void addDialRecord(Map<String,Object> map,final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("dialRecord/addDialRecord",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                callback.getData(null);
            }
        }));
    }
    /**
     * Sent as a GET. The reply body is not read, and the callback gets null as a completion
     * signal.
     */
    public void loadFreeTimes(final Callback callback){
        mCompositeSubscription.add(mHttpGo.getSubscription("dialRecord/getFreeTimes", new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                callback.getData(null);
            }
        }));
    }
    /**
     * Posts the caller's map; nothing is done with the reply.
     */
    public void addNoteAndSign( Map<String, Object> map) {
        mCompositeSubscription.add(mHttpGo.postSubscription("task/addNoteAndSign", map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {

            }
        }));

    }
}
