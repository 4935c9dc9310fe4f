/*
 * Saves a task by posting the caller's map. When the reply carries extend, the SaveTaskBean parsed
 * from it goes to the callback. The request is added to the shared subscription set.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SaveTaskBean;

import java.util.Map;

public class SaveTaskPresenter extends BasePresenter {
    public  SaveTaskPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    public void saveTask(Map<String,Object> map, final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("task/saveTask",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                // If the reply has no extend, or the request fails, the caller never gets a
                // SaveTaskBean.
                if(bean.getExtend()!=null){
                    SaveTaskBean saveTaskBean = JSON.parseObject(bean.getExtend().toString(), SaveTaskBean.class);
                    callback.getData(saveTaskBean);
                }
            }
        }));
    }
}
