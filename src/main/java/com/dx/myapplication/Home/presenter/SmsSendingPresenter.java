/*
 * Two independent server calls for sending messages. One records a sent message and reports
 * success with getData(null); the other posts parameters to the XML-parse endpoint and returns the
 * parsed XMLParseBean. Both take a caller-built map, and their error handlers are empty.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.XMLParseBean;

import java.util.Map;

public class SmsSendingPresenter extends BasePresenter {

    public SmsSendingPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 添加短信发送记录
     */
    public void addSentRecord(Map<String, Object> parms, final Callback callback) {
        mCompositeSubscription.add(mHttpGo.postSubscription("smsTask/addSmsSentRecord", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {

                // The reply body is not read; null only tells the caller the request succeeded.
                callback.getData(null);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 短信平台 XML 解析
     */
    public void parseXml(Map<String, Object> parms, final Callback callback) {
        mCompositeSubscription.add(mHttpGo.postSubscription("SMSPlatform/XMLParse", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {

                // The callback runs only when extend is present, and only the JSON conversion of
                // extend happens here.
                if (httpDataBean.getExtend() != null) {
                    callback.getData(JSON.parseObject(httpDataBean.getExtend().toString(), XMLParseBean.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }


}
