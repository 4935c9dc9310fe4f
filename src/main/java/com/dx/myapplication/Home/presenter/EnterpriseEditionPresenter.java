/*
 * Fetches enterprise-edition data with a parameterless POST. The caller receives a
 * ShowEnterpriseEditionBean, parsed with fastjson from the reply's extend field. The request joins
 * the shared subscription set, so it ends along with the others.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.ShowEnterpriseEditionBean;

import java.util.HashMap;

public class EnterpriseEditionPresenter extends BasePresenter {
    public  EnterpriseEditionPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    public void loadEnterpriseEdition(final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("EnterpriseEdition/showEnterpriseEdition",new HashMap<>(), new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                // A reply without extend, or a failed request, leaves the callback uncalled.
                if(bean.getExtend()!=null){
                    ShowEnterpriseEditionBean showEnterpriseEditionBean = JSON.parseObject(bean.getExtend().toString(), ShowEnterpriseEditionBean.class);
                    callback.getData(showEnterpriseEditionBean);
                }
            }
        }));
    }
}
