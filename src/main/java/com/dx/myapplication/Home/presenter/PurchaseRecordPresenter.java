/*
 * Loads purchase records 10 at a time and regroups the reply's result map into a flat list of
 * keyed groups for the caller; pageNum carries the page cursor between calls.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectRecordByDateBean;
import com.dx.myapplication.Bean.SelectRecordByDateBean.SelectRecordByDateListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseRecordPresenter extends BasePresenter {

    /**
     * Next page to ask for; a refresh resets it, and a page that yields at least one group
     * advances it.
     */
    private int pageNum = 1;

    public PurchaseRecordPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 查询充值记录
     */
    public void loadRecords(boolean isRefresh, final Callback callback) {
        if (isRefresh) pageNum = 1;
        Map<String, Object> parms = new HashMap<>();
        parms.put("pageNum", pageNum);
        parms.put("size", 10);
        mCompositeSubscription.add(mHttpGo.postSubscription("purchaseRecord/selectRecordByDate", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean data) {
                if (data.getExtend() != null) {
                    SelectRecordByDateBean bean = JSON.parseObject(data.getExtend().toString(), SelectRecordByDateBean.class);
                    List<SelectRecordByDateListBean> datas = new ArrayList<>();
                    // Each map key becomes one group holding that key and its value list, so the
                    // groups follow the iteration order of getResult()'s key set.
                    for (String key : bean.getResult().keySet()) {
                        SelectRecordByDateListBean group = new SelectRecordByDateListBean();
                        group.setKey(key);
                        // The raw List cast hands the parsed value to setDatas without checking
                        // its element type.
                        group.setDatas((List) bean.getResult().get(key));
                        datas.add(group);
                    }
                    // Groups are counted, not records: a reply with one key advances the page,
                    // while an empty map does not, so the same page is asked again.
                    if (datas.size() > 0) pageNum++;
                    callback.getData(datas);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
