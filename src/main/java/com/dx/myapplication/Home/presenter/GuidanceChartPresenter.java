/*
 * Fetches guidance-chart data with a GET and passes the parsed ShowGuidanceChartBean to the
 * caller's callback. The request is kept in the shared subscription set.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.ShowGuidanceChartBean;

public class GuidanceChartPresenter extends BasePresenter {
    public  GuidanceChartPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    public void loadGuidanceChart(final Callback callback){
        mCompositeSubscription.add(mHttpGo.getSubscription("guidanceChart/showGuidanceChart", new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                // Both checks must pass: the code must be 100 and extend must be non-null. Any
                // other code, even one that comes with data, leaves the callback uncalled.
                if(bean.getCode()==100&&bean.getExtend()!=null){
                    ShowGuidanceChartBean showGuidanceChartBean = JSON.parseObject(bean.getExtend().toString(), ShowGuidanceChartBean.class);
                    callback.getData(showGuidanceChartBean);
                }
            }
        }));
    }
}
