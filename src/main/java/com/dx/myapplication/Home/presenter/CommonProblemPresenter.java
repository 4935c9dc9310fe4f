/*
 * Loads the common-problem list ten entries at a time, keeping the next page number in the
 * presenter between calls. Each reply's list is parsed from extend with fastjson and handed to the
 * callback.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectCommonProblemBean;

import java.util.HashMap;
import java.util.Map;

public class CommonProblemPresenter extends BasePresenter {
    /**
     * Next page to request, starting at 1. It advances only after a reply brings a non-empty list,
     * so a call made after an empty page asks for the same page again.
     */
    private int page = 1;
    public CommonProblemPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }
    public void loadCommonProblems(boolean refresh, final Callback callback){
        // A refresh restarts paging. For example, after pages 1 and 2 have loaded, page is 3, and
        // a refresh sets it back to 1.
        if(refresh)
            page = 1;
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",page);
        map.put("size",10);
        mCompositeSubscription.add(mHttpGo.postSubscription("commonProblem/selectCommonProblem", map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    SelectCommonProblemBean selectCommonProblemBean = JSON.parseObject(bean.getExtend().toString(), SelectCommonProblemBean.class);
                    // An empty list is still passed to the callback; only page stays where it was.
                    if(selectCommonProblemBean.getResult().getList().size()>0)
                        page++;
                    callback.getData(selectCommonProblemBean.getResult().getList());
                }
            }
        }));
    }
}
