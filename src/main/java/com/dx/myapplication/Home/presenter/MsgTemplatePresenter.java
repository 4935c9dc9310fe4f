/*
 * Loads short-message templates a page at a time and adds new ones. loadSmsModels keeps its page
 * cursor in pageNum across calls, so the cursor is shared by every caller of this instance.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectSmsModelBean;

import java.util.HashMap;
import java.util.Map;

public class MsgTemplatePresenter extends BasePresenter {

    /**
     * Next page to request, starting at 1; it advances only when a page comes back non-empty.
     */
    private int pageNum = 1;

    public MsgTemplatePresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 查询短信模板
     */
    public void loadSmsModels(boolean isRefresh, final Callback callback) {
        // A refresh restarts from page 1, while a load-more keeps the current page. For example,
        // page 1 returning 10 templates moves pageNum to 2, and the next load-more asks for page
        // 2. An empty page leaves pageNum where it is, so repeated load-mores re-ask that page.
        if (isRefresh) pageNum = 1;
        Map<String, Object> parms = new HashMap<>();
        parms.put("pageNum", pageNum);
        parms.put("size", 10);
        parms.put("type", 1);
        mCompositeSubscription.add(mHttpGo.postSubscription("smsModel/selectSmsModel", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                if (httpDataBean.getExtend() != null) {
                    SelectSmsModelBean bean = JSON.parseObject(
                            httpDataBean.getExtend().toString(),
                            SelectSmsModelBean.class
                    );
                    // The increment happens when the reply arrives, so two loads started before
                    // either reply both send the same pageNum.
                    if (bean.getResult().getList().size() > 0) pageNum++;
                    callback.getData(bean.getResult().getList());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 添加短信模板
     */
    public void addSmsModel(Map<String, Object> parms, final Callback callback) {
        mCompositeSubscription.add(mHttpGo.postSubscription("smsModel/addSmsModel", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                callback.getData(null);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
