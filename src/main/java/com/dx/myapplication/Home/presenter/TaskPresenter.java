/*
 * Fetches two counters: today's task count by POST and the remind count by GET. Each request joins
 * the shared subscription set. Each reply's extend is parsed with fastjson into its own bean
 * before the callback gets it. A missing extend or a failed request means no callback.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.GetRemindInfogetBean;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.TaskTodayCountBean;

import java.util.HashMap;

public class TaskPresenter extends BasePresenter {
    public  TaskPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    public void loadTaskTodayCount(final Callback callback){
        // Posts an empty map, so the request itself carries no filters.
        mCompositeSubscription.add(mHttpGo.postSubscription("task/taskTodayCount", new HashMap<>(), new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    TaskTodayCountBean taskTodayCountBean = JSON.parseObject(bean.getExtend().toString(), TaskTodayCountBean.class);
                    callback.getData(taskTodayCountBean);
                }

            }
        }));
    }
    public void loadRemindNum(final Callback callback){
        // Sent as a GET with no query string, unlike the POST above.
        mCompositeSubscription.add(mHttpGo.getSubscription("ICustomer/getRemindNum", new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    GetRemindInfogetBean getRemindInfogetBean = JSON.parseObject(bean.getExtend().toString(), GetRemindInfogetBean.class);
                    callback.getData(getRemindInfogetBean);
                }
            }
        }));
    }
}
