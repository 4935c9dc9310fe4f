/*
 * Fetches the user's picture-and-text content with a GET request, parses it into
 * ShowUserContentBean and hands it to the caller's Callback. The subscription is registered on the
 * presenter's composite subscription.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.ShowUserContentBean;

public class UserContentPresenter extends BasePresenter {
    public UserContentPresenter(Context context, rx.subscriptions.CompositeSubscription loadView) {
        super(context, loadView);
    }

    /**
     * 展示用户图文信息
     * @param callback
     */
    public void showUserContent(final Callback callback) {
        // Unlike the POST calls in this package, this request sends no body and goes through
        // getSubscription.
        mCompositeSubscription.add(mHttpGo.getSubscription("sPicture/showUserContent", new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean baseResponse) {
                // The callback fires only when the reply's code is exactly 100 and extend is
                // present. Any other code produces no callback.
                if (baseResponse.getCode() == 100){
                    if (baseResponse.getExtend() != null){
                        ShowUserContentBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(),
                                ShowUserContentBean.class);
                        callback.getData(bean);
                    }
                }
            }
        }));
    }
}
