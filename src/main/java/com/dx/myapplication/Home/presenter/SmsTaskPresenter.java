package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.a.a.a_2;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.CountSmsNumberBean;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SaveSmsTaskBean;

import java.util.HashMap;
import java.util.Map;

public class SmsTaskPresenter extends BasePresenter {
    public  SmsTaskPresenter(Context context, g.l.b_2 view) {
        super(context, view);
    }

    /**
     * The caller's map is posted as it is. The callback gets a SaveSmsTaskBean only when extend is
     * present.
     */
    public void saveSmsTask(Map<String,Object> map, final Callback callback){
        mCompositeSubscription.a(mHttpGo.postSubscription("smsTask/saveSmsTask",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    SaveSmsTaskBean saveSmsTaskBean = a_2.parseObject(bean.getExtend().toString(), SaveSmsTaskBean.class);
                    callback.getData(saveSmsTaskBean);
                }
            }
        }));
    }
    /**
     * Posts an empty body to a user path and reads the reply as CountSmsNumberBean. A reply
     * without extend, or a failed request, never reaches the callback.
     */
    public void countSmsNumber(final Callback callback){
        mCompositeSubscription.a(mHttpGo.postSubscription("user/countSmsNumber", new HashMap<>(), new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    CountSmsNumberBean countSmsNumberBean = a_2.parseObject(bean.getExtend().toString(), CountSmsNumberBean.class);
                    callback.getData(countSmsNumberBean);
                }
            }
        }));
    }
}
