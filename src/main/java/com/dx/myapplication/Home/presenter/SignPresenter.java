/*
 * Pages through sign records and posts sign operations, both as requests in the shared
 * subscription set. The list call keeps the next page number in the presenter and returns each
 * page's list. The operation call only signals completion.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectSignByUserIdBean;

import java.util.HashMap;
import java.util.Map;

public class SignPresenter extends BasePresenter {
    /**
     * Next page to request. A refresh resets it, and each non-empty reply raises it by one.
     */
    private int page=1;
    public  SignPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }

    public void loadSignList(boolean refresh, final Callback callback){
        if(refresh)
            page = 1;
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",page);
        map.put("size",10);
        // This is the same endpoint DialRecordPresenter.loadSignByUserId posts to, but here it
        // sends paging keys and parses a different bean.
        mCompositeSubscription.add(mHttpGo.postSubscription("sign/selectSignByUserId",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    SelectSignByUserIdBean selectSignByUserIdBean = JSON.parseObject(bean.getExtend().toString(), SelectSignByUserIdBean.class);
                    // An empty list still goes to the callback but leaves page as it was.
                    if(selectSignByUserIdBean.getResult().getList().size()>0)
                        page++;
                    callback.getData(selectSignByUserIdBean.getResult().getList());
                }
            }
        }));
    }
    /**
     * The caller's map is posted as it is, and any reply reaching onNext calls back with null.
     */
    public void operationSign(Map<String,Object> map, final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("sign/operationSign",map, new HttpGo.HttpGoCallback() {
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
