package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.a.a.a_2;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.MyFeedBackBean;

import java.util.HashMap;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter {
    /**
     * Next page to request. A refresh resets it to 1.
     */
    private int page = 1;
    public  FeedBackPresenter(Context context, g.l.b_2 view) {
        super(context, view);
    }

    public void loadMyFeedBacks(boolean refresh, final Callback callback){
        if(refresh)
            page = 1;
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",page);
        map.put("size",10);
        mCompositeSubscription.a(mHttpGo.postSubscription("feedback/myFeedBack",map, new HttpGo.HttpGoCallback() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpDataBean bean) {
                if(bean.getExtend()!=null){
                    MyFeedBackBean myFeedBackBean = a_2.parseObject(bean.getExtend().toString(), MyFeedBackBean.class);
                    // Increment only on a non-empty page. An empty list is still passed to the
                    // callback, and page keeps its value, so the next call repeats it.
                    if(myFeedBackBean.getResult().getList().size()>0)
                        page++;
                    callback.getData(myFeedBackBean.getResult().getList());
                }
            }
        }));
    }
}
