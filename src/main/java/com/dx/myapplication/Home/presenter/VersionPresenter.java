/*
 * Asks the server for version information with an empty POST body and passes the parsed
 * GetVersionBean to the caller's Callback.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.GetVersionBean;
import com.dx.myapplication.Bean.HttpDataBean;

import java.util.HashMap;

public class VersionPresenter extends BasePresenter {
    public VersionPresenter(Context context, rx.subscriptions.CompositeSubscription loadView) {
        super(context, loadView);
    }

    /**
     * 获取版本信息
     * @param callback
     */
    public void getVersion(final Callback callback) {
        mCompositeSubscription.add(mHttpGo
                .postSubscription("version/getVersion", new HashMap<>(), new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        // No callback is made when extend is absent.
                        if (baseResponse.getExtend() != null) {
                            GetVersionBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), GetVersionBean.class);
                            callback.getData(bean);
                        }
                    }
                }));
    }

}
