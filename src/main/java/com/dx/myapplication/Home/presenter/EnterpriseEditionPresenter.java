package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.a.a.a_2;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.ShowEnterpriseEditionBean;

import java.util.HashMap;

public class EnterpriseEditionPresenter extends BasePresenter {
    public  EnterpriseEditionPresenter(Context context, g.l.b_2 view) {
        super(context, view);
    }

    /**
     * Posts an empty body. The callback fires only when the reply has an extend payload and then
     * receives the whole ShowEnterpriseEditionBean. A failed request gets no callback either.
     */
    public void loadEnterpriseEdition(final Callback callback){
        mCompositeSubscription.a(mHttpGo.postSubscription("EnterpriseEdition/showEnterpriseEdition",new HashMap<>(), new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    ShowEnterpriseEditionBean showEnterpriseEditionBean = a_2.parseObject(bean.getExtend().toString(), ShowEnterpriseEditionBean.class);
                    callback.getData(showEnterpriseEditionBean);
                }
            }
        }));
    }
}
