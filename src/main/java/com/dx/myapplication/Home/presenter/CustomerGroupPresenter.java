/*
 * Sends customer-add and group-list requests through the mHttpGo helper inherited from
 * BasePresenter and reports each outcome through a Callback. Every request's subscription is added
 * to mCompositeSubscription, so it belongs to whatever owns that composite.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectGroupBean;

import java.util.HashMap;
import java.util.Map;

public class CustomerGroupPresenter extends BasePresenter {
    public CustomerGroupPresenter(Context context, rx.subscriptions.CompositeSubscription loadView) {
        super(context, loadView);
    }

    /**
     * 增加
     * @param map
     * @param callback
     */
    public void addCustomer(Map<String, Object> map, final Callback callback){
        // The caller's map is posted unchanged. On any onNext the callback receives null, so it
        // signals only that a reply arrived and carries none of its content.
        mCompositeSubscription.add(mHttpGo
                .postSubscription("ICustomer/addICustomer", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {
                        
                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        callback.getData(null);
                    }
                }));
    }

    /**
     * 加载客户分组
     * @param callback
     */
    public void getGroups(final BasePresenter.Callback callback) {
        // An empty body is posted, and the group list comes back inside extend.
        Map<String, Object> map = new HashMap<>();
        mCompositeSubscription.add(mHttpGo
                .postSubscription("group/selectGroup", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        // Without extend the callback is never called. Otherwise extend's text is
                        // parsed with fastjson into SelectGroupBean, and only its result is handed
                        // on.
                        if (baseResponse.getExtend() != null){
                            SelectGroupBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), SelectGroupBean.class);
                            callback.getData(bean.getResult());
                        }
                    }
                }));
    }
}
