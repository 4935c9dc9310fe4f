/*
 * Loads one ICustomer record by id, saves edits to it and adds a message to it, each as a POST
 * added to the shared subscription set. The load parses extend into a SelectByICIdBean. The save
 * shows the save-success message in a dialog before calling back with null. Adding a message only
 * calls back with null.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectByICIdBean;
import com.dx.myapplication.util.MessageDialog;

import java.util.HashMap;
import java.util.Map;

public class ICustomerPresenter extends BasePresenter {
    public  ICustomerPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    public void loadICustomer(int id, final Callback callback){
        Map<String,Object> map = new HashMap<>();
        // The id is sent as an int in the body; for example, id 7 posts {id: 7}.
        map.put("id",id);
        mCompositeSubscription.add(mHttpGo.postSubscription("ICustomer/selectByICId",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend() !=null){
                    SelectByICIdBean iCustomerBean = JSON.parseObject(bean.getExtend().toString(), SelectByICIdBean.class);
                    callback.getData(iCustomerBean);
                }
            }
        }));
    }
    public void updateIC(Map<String,Object> map, final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("ICustomer/updateIC",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                // The dialog is built on the context given at construction, and it is shown before
                // the callback runs.
                MessageDialog dialog = new MessageDialog(context);
                dialog.setMessage(false,"保存成功").show();
                callback.getData(null);
            }
        }));
    }
    public void addMsg(Map<String,Object> map, final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("ICustomer/addMsg",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                // Any reply that reaches onNext calls back with null, without reading the reply.
                callback.getData(null);
            }
        }));
    }
}
