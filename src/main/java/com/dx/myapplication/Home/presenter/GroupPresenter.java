/*
 * Lists groups page by page and posts group changes and show-flag updates, adding each request to
 * the shared subscription set. The list call takes the caller's filter map, writes the paging keys
 * into it and keeps the next page number in the presenter. The two update calls only signal
 * completion by calling back with null.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.ShowGroupBean;

import java.util.Map;

public class GroupPresenter extends BasePresenter {
    /**
     * Next page to ask for, starting at 1 and advanced once for each non-empty reply.
     */
    private int page = 1;
    public GroupPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }
    public void loadGroups(boolean refresh, Map<String,Object> map, final Callback callback){
        if(refresh)
            page = 1;
        // The paging keys are written into the caller's own map, so that map is modified, and a
        // reused map carries the latest values.
        map.put("pageNum",page);
        map.put("size",10);
        mCompositeSubscription.add(mHttpGo.postSubscription("group/showGroup", map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    ShowGroupBean showGroupBean = JSON.parseObject(bean.getExtend().toString(), ShowGroupBean.class);
                    // Unlike the other paged lists, an empty page never reaches the callback here,
                    // so the caller hears nothing once the groups run out.
                    if(showGroupBean.getResult().getList().size()>0) {
                        page++;
                        callback.getData(showGroupBean.getResult().getList());
                    }
                }
            }
        }));
    }
    /**
     * Posts the caller's map as it is; every reply reaching onNext calls back with null.
     */
    public void operateGroup(Map<String,Object> map,final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("group/operationGroup",map, new HttpGo.HttpGoCallback() {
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
     * Follows the same pattern as operateGroup, but against the show-flag endpoint.
     */
    public void updateGroupShowFlag(Map<String,Object> map,final Callback callback){
        mCompositeSubscription.add(mHttpGo.postSubscription("group/updateShowFlag",map, new HttpGo.HttpGoCallback() {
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
