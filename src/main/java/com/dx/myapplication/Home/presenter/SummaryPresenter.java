/*
 * Fetches task statistics for a span given as days and asks the server to export them. Both
 * methods post the same days value. One passes on the parsed SumByDateBean; the other passes on
 * only the url from the export reply.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SumByDateBean;

import java.util.HashMap;
import java.util.Map;

public class SummaryPresenter extends BasePresenter {
    public SummaryPresenter(Context context, rx.subscriptions.CompositeSubscription loadView) {
        super(context, loadView);
    }

    /**
     * 根据日期统计
     *
     * @param date
     * @param callback
     */
    public void getSumByDate(Object date, final Callback callback) {
        // date is typed as Object and stored under days as given, so how it is serialized depends
        // on the runtime type the caller supplies.
        Map<String, Object> map = new HashMap<>();
        map.put("days", date);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("task/sumByDate", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        // The parsed SumByDateBean is passed on whole. No callback is made when
                        // extend is absent.
                        if (baseResponse.getExtend() != null) {
                            SumByDateBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), SumByDateBean.class);
                            callback.getData(bean);
                        }
                    }
                }));
    }

    /**
     * 导出统计信息
     *
     * @param date
     * @param callback
     */
    public void exportSum(Object date, final Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("days", date);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("export/sumExport", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            // The export reply is read into a plain HashMap rather than a bean,
                            // because only its url entry is used.
                            HashMap hashMap = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), HashMap.class);
                            // With no url entry the method returns without calling back, so the
                            // caller hears nothing.
                            if (hashMap.get("url") == null)
                                return;
                            // The url is handed on as whatever object fastjson parsed it into.
                            callback.getData(hashMap.get("url"));
                        }
                    }
                }));
    }
}
