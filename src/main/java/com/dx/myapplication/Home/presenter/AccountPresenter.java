/*
 * Presenter for account screens. Every method except logout sends a request through mHttpGo and
 * adds the subscription to mCompositeSubscription. On a reply with a non-null extend, that JSON is
 * parsed with fastjson into a bean handed to the caller's Callback.getData. The onError handlers
 * are empty, so a failed request gives the caller no call at all. logout works on local storage
 * instead, and cancelAccount chains into it, so local data is cleared only after the server
 * accepts the cancellation.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SelectAboutUsBean;
import com.dx.myapplication.Bean.SelectCodeBean;
import com.dx.myapplication.Bean.ShowMySelfBean;
import com.dx.myapplication.Bean.ShowShareBean;
import com.dx.myapplication.Dao.repository.CustomerRepository;
import com.dx.myapplication.Home.Activity.SignInActivity;
import com.dx.myapplication.util.MessageDialog;

import java.util.HashMap;
import java.util.Map;

public class AccountPresenter extends BasePresenter {

    public AccountPresenter(Context context, rx.subscriptions.CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Customer rows are deleted on an io scheduler and the result is observed on the main
        // thread, which the observer needs because it builds dialogs and starts an activity.
        mCompositeSubscription.add(new CustomerRepository().deleteAll()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        new MessageDialog(context)
                                .setMessage(false, "退出失败")
                                .show();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Success feedback and the jump to sign-in live in onNext, not
                        // onCompleted, so they run only if deleteAll emits an item; a stream that
                        // only completes shows nothing.
                        new MessageDialog(context)
                                .setMessage(false, "退出成功")
                                .show();
                        // Sign-in is opened from the same context that showed the dialog, right
                        // after the dialog is shown.
                        SignInActivity.startWithoutToken(context);
                    }
                })
        );
    }

    /**
     * 我的账户
     */
    public void loadMySelf(final Callback callback) {
        Map<String, Object> parms = new HashMap<>();
        // The request carries no parameters; a reply with null extend is dropped without calling
        // back.
        mCompositeSubscription.add(mHttpGo.postSubscription("user/showMySelf", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                if (httpDataBean.getExtend() != null) {
                    callback.getData(JSON.parseObject(httpDataBean.getExtend().toString(), ShowMySelfBean.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 邀请好友
     */
    public void loadShare(final Callback callback) {
        Map<String, Object> parms = new HashMap<>();
        mCompositeSubscription.add(mHttpGo.postSubscription("share/showShare", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                if (httpDataBean.getExtend() != null) {
                    callback.getData(JSON.parseObject(httpDataBean.getExtend().toString(), ShowShareBean.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 兑换码查看
     */
    public void selectCode(String phone, final Callback callback) {
        Map<String, Object> parms = new HashMap<>();
        // The argument is sent under the key code, the same key useCode posts.
        parms.put("code", phone);
        mCompositeSubscription.add(mHttpGo.postSubscription("code/selectCode", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                if (httpDataBean.getExtend() != null) {
                    callback.getData(JSON.parseObject(httpDataBean.getExtend().toString(), SelectCodeBean.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 兑换码使用
     */
    public void useCode(String code, final Callback callback) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("code", code);
        mCompositeSubscription.add(mHttpGo.postSubscription("user/useCode", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                // Success is signalled with null: the reply's extend is not read, so callers learn
                // only that onNext fired.
                callback.getData(null);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 账户注销
     */
    public void cancelAccount() {

        Map<String, Object> parms = new HashMap<>();
        mCompositeSubscription.add(mHttpGo.postSubscription("user/cancellation", parms, new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                // Clearing local data and returning to sign-in is reused from logout, and it runs
                // only after the cancellation request succeeds.
                logout();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 查看关于我们
     */
    public void loadAboutUs(final Callback callback) {

        // Unlike the other calls in this class, this one is a GET with no parameter map.
        mCompositeSubscription.add(mHttpGo.getSubscription("text/selectAboutUs", new HttpGo.HttpGoCallback() {
            @Override
            public void onNext(HttpDataBean httpDataBean) {
                if (httpDataBean.getExtend() != null) {
                    SelectAboutUsBean bean = JSON.parseObject(
                            httpDataBean.getExtend().toString(),
                            SelectAboutUsBean.class
                    );
                    // Only the bean's result is handed on, not the whole SelectAboutUsBean that
                    // loadMySelf, loadShare and selectCode pass.
                    callback.getData(bean.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
