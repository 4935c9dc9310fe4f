/*
 * Loads SMS templates page by page and adds new ones. The pageNum field is a cursor shared by
 * successive loadSmsModels calls. A refresh rewinds it to 1 and each non-empty page advances it,
 * so repeated calls walk through the list 10 items at a time.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectSmsModelBean;

import java.util.HashMap;
import java.util.Map;

public class SmsModelPresenter extends BasePresenter {
    /**
     * Next page to request. It starts at 1.
     */
    private int pageNum = 1;

    public SmsModelPresenter(Context context, rx.subscriptions.CompositeSubscription loadView) {
        super(context, loadView);
    }

    /**
     * 模版信息
     *
     * @param callback
     */
    public void loadSmsModels(boolean isRefresh,final Callback callback) {
        // A refresh restarts at page 1. Otherwise the request asks for the page after the last
        // non-empty one.
        if (isRefresh)
            pageNum = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("size",10);
        map.put("type",2);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("smsModel/selectSmsModel", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            SelectSmsModelBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), SelectSmsModelBean.class);
                            // pageNum advances only when the page had items, so after an empty
                            // page the next call asks for the same page again. Example: pages 1
                            // and 2 hold items and page 3 is empty, so after three calls pageNum
                            // is 3.
                            if (bean.getResult().getList().size() > 0){
                                pageNum++;
                            }
                            callback.getData(bean.getResult().getList());
                        }
                    }
                }));
    }

    /**
     * 添加模版信息
     *
     * @param map
     * @param callback
     */
    public void addSmsModel(Map<String, Object> map, final Callback callback) {
        // smsType is written into the caller's own map, replacing any smsType it already held,
        // before the map is posted.
        map.put("smsType", 2);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("smsModel/addSmsModel", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {

                        callback.getData(null);
                    }
                }));
    }


}
