/*
 * Updates task phone entries and removes a set of them, adding each request to the shared
 * subscription set. The update finishes the screen instead of calling back. The removal calls back
 * with null.
 */
package com.dx.myapplication.Home.presenter;

import android.app.Activity;
import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskTelPresenter extends BasePresenter {

    public TaskTelPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }
    /**
     * Takes no callback. On a reply it casts the context to Activity and finishes it, so this
     * presenter must be built with an Activity context, or the cast throws ClassCastException.
     */
    public void updateTaskTel(Map<String,Object> map){
        mCompositeSubscription.add(mHttpGo.postSubscription("task/updateTaskTel",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                ((Activity)context).finish();
            }
        }));
    }
    public void removeTasks(List<Integer> ids,final Callback callback){
        Map<String,Object> map = new HashMap<>();
        // The id list is put in the body under ids; for example, [3, 8] posts {ids: [3, 8]}.
        map.put("ids",ids);
        mCompositeSubscription.add(mHttpGo.postSubscription("task/removeTaskTel",map, new HttpGo.HttpGoCallback() {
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
