/*
 * Loads the remind list in one request and updates a single remind's status, both through the
 * shared subscription set. The list is parsed from extend into a cnmBean and passed whole to the
 * callback. The status update calls back with null.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.cnmBean;

import java.util.HashMap;
import java.util.Map;

public class RemindPresenter extends BasePresenter {
    public  RemindPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    public void loadRemindList(final Callback callback){
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",1);
        // A single page 1 of size 999999999 is requested, so this presenter keeps no page counter.
        map.put("size",999999999);
        mCompositeSubscription.add(mHttpGo.postSubscription("ICustomer/listRemind",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    cnmBean cnmBean = JSON.parseObject(bean.getExtend().toString(), cnmBean.class);
                    callback.getData(cnmBean);
                }
            }
        }));

    }
    public void updateRemindStatus(int id,int remindStatus,final Callback callback){
        // Both ints go into the query string. For example, id 5 and remindStatus 1 give
        // ICustomer/updateRemindStatus?id=5&remindStatus=1.
        mCompositeSubscription.add(mHttpGo.getSubscription("ICustomer/updateRemindStatus?id="+id+"&remindStatus="+remindStatus, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                callback.getData(null);
            }
        }));
    }
}
