/*
 * Fetches advert and describe data from the server and reports a click on an advert, each as one
 * request added to the CompositeSubscription shared through BasePresenter, so each request ends
 * when that set is unsubscribed. Both loads send a POST, parse the reply's extend field with
 * fastjson into a bean and pass that bean to the caller's Callback. The click sends a GET with the
 * placement in the query string. A failed request never reaches the callback, and neither does a
 * load reply whose extend is null.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.ShowAdvertBean;
import com.dx.myapplication.Bean.ShowDescribeBean;

import java.util.HashMap;
import java.util.Map;

public class AdvertPresenter extends BasePresenter {
    public  AdvertPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    /**
     * Sends the placement under the key type. The callback gets the parsed ShowAdvertBean only
     * when extend is present.
     */
    public void loadAdvert(String type, final Callback callback){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        mCompositeSubscription.add(mHttpGo.postSubscription("advert/showAdvert", map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    // Parsing depends on extend's toString producing JSON text whose fields fit
                    // ShowAdvertBean.
                    ShowAdvertBean showAdvertBean = JSON.parseObject(bean.getExtend().toString(),ShowAdvertBean.class);
                    callback.getData(showAdvertBean);
                }
            }
        }));
    }

    public void loadDescribe(final Callback callback){
        // Posts an empty map, so this request carries no parameters.
        mCompositeSubscription.add(mHttpGo.postSubscription("describe/showDescribe", new HashMap<>(), new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    ShowDescribeBean showDescribeBean = JSON.parseObject(bean.getExtend().toString(), ShowDescribeBean.class);
                    callback.getData(showDescribeBean);
                }
            }
        }));
    }
    /**
     * The type is the advert's placement, as sent to loadAdvert. Only a reply with code 100 calls
     * back, and then with null.
     */
    public void clickAdvert(int type, final Callback callback){
        // The int is joined into the URL as text. For example, type 2 gives
        // advert/advertClick?type=2.
        mCompositeSubscription.add(mHttpGo.getSubscription("advert/advertClick?type="+type,new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getCode()==100)
                    callback.getData(null);
            }
        }));
    }
}
