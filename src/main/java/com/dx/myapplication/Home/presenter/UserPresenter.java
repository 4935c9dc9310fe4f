/*
 * Handles account actions: display text, registration, SMS code requests, two login routes,
 * password change and resuming a stored login. Both login routes end in saveLoginInfo, which
 * stores the token in a Customer row, sets it on Constants and then calls loadDialSettings. Only
 * once the dial settings arrive is MainActivity started and the current activity finished.
 * restoreLogin follows the same tail, starting from the stored row. Several methods cast context
 * to Activity, so the presenter must be built with an Activity.
 */
package com.dx.myapplication.Home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Base.HttpGo;
import com.dx.myapplication.Bean.GetSetBean;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.SfLoginBean;
import com.dx.myapplication.Bean.ShowTextBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Dao.entity.Customer;
import com.dx.myapplication.Dao.repository.CustomerRepository;
import com.dx.myapplication.Home.Activity.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPresenter extends BasePresenter {
    public UserPresenter(Context context, rx.subscriptions.CompositeSubscription loadView) {
        super(context, loadView);
    }

    /**
     * 获取展示文本
     *
     * @param callback
     */
    public void showText(final Callback callback) {
        // The callback runs only when the GET reply has code 100 and a non-null extend.
        mCompositeSubscription.add(mHttpGo
                .getSubscription("text/showText", new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getCode() == 100){
                            if (baseResponse.getExtend() != null){
                                ShowTextBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(),ShowTextBean.class);
                                callback.getData(bean);
                            }
                        }
                    }
                }));
    }

    /**
     * 注册
     *
     * @param map
     */
    public void register(Map<String, Object> map) {
        // On any reply the hosting activity is finished; no callback exists for this request.
        mCompositeSubscription.add(mHttpGo
                .postSubscription("user/register", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        ((Activity) context).finish();
                    }
                }));
    }

    /**
     * 请求验证码
     *
     * @param phone
     * @param type
     * @param callback
     */
    public void requestSmsCode(String phone, String type, final Callback callback) {
        // The phone number and type are sent under phoneNum and type, and the callback gets null
        // on any reply.
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum", phone);
        map.put("type", type);
        mCompositeSubscription.add(mHttpGo
                .postSubscription("smsCode/yzmCode", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        callback.getData(null);
                    }
                }));

    }

    /**
     * 登录
     *
     * @param map
     */
    public void login(final Map<String, Object> map) {
        // map is final because onNext later reads tel and password from it.
        mCompositeSubscription.add(mHttpGo
                .postSubscription("user/login", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            HashMap data = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), HashMap.class);
                            // The token comes from the parsed HashMap. tel and password are turned
                            // into strings by concatenation with "", so a missing key becomes the
                            // text "null".
                            saveLoginInfo((String) data.get("token"), "" + map.get("tel"), "" + map.get("password"));
                        }
                    }
                }));

    }

    /**
     * 登录（sfLogin）
     *
     * @param map
     */
    public void sfLogin(Map<String, Object> map) {
        mCompositeSubscription.add(mHttpGo
                .postSubscription("user/sfLogin", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            // This route keeps only the token and stores empty strings for tel and
                            // password.
                            SfLoginBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), SfLoginBean.class);
                            saveLoginInfo(bean.getToken(), "", "");

                        }

                    }
                }));

    }

    /**
     * 修改密码
     *
     * @param map
     */
    public void changePassword(Map<String, ?> map) {
        // Any reply finishes the hosting activity.
        mCompositeSubscription.add(mHttpGo
                .postSubscription("user/changePassword", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        ((Activity) context).finish();
                    }
                }));
    }

    /**
     * 从本地保存的记录恢复登录
     */
    public void restoreLogin() {
        // All stored Customer rows are loaded on the io scheduler and handled on the main thread,
        // because handleCustomers ends by starting an activity.
        mCompositeSubscription.add(new CustomerRepository().loadAll().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object result) {
                // The emitted value is cast to a raw List and treated as a list of Customer.
                handleCustomers((List) result);
            }

            public void handleCustomers(List<Customer> customers) {
                // With no stored rows nothing happens and the current screen stays. Otherwise the
                // first row's remark is read as the token, since saveLoginInfo writes the token
                // there.
                if (customers.size() != 0) {
                    Constants.getConstants().setToken(customers.get(0).getRemark());
                    loadDialSettings(new Callback() {
                        @Override
                        public void getData(Object result) {
                            context.startActivity(new Intent(context, MainActivity.class));
                            ((Activity) context).finish();
                        }
                    });

                }
            }
        }));
    }

    /**
     * A new Customer row holds tel as its name, a blank phone and the token in remark. The token
     * is set on Constants only after the save completes, and loadDialSettings is called after
     * that, so the navigation to MainActivity waits for both steps.
     */
    public void saveLoginInfo(final String token, String tel, String password) {
        Customer customer = new Customer();
        customer.setName(tel);
        customer.setPhone("");
        customer.setRemark(token);
        CustomerRepository repository = new CustomerRepository();
        repository.save(customer, new CustomerRepository.SaveCallback() {
            @Override
            public void onComplete() {
                Constants.getConstants().setToken(token);
                loadDialSettings(new Callback() {
                    @Override
                    public void getData(Object result) {
                        context.startActivity(new Intent(context, MainActivity.class));
                        ((Activity) context).finish();
                    }
                });
            }
        });
    }

    /**
     * 加载拨号设置
     * @param callback
     */
    public void loadDialSettings(final Callback callback) {
        // An empty body is posted. The parsed GetSetBean is stored on Constants before the
        // callback runs. When extend is missing the callback never runs, so neither login route
        // reaches MainActivity.
        Map<String, Object> map = new HashMap<>();
        mCompositeSubscription.add(mHttpGo
                .postSubscription("dialRecord/getSet", map, new HttpGo.HttpGoCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpDataBean baseResponse) {
                        if (baseResponse.getExtend() != null) {
                            GetSetBean bean = com.alibaba.fastjson.JSON.parseObject(baseResponse.getExtend().toString(), GetSetBean.class);
                            Constants.getConstants().setmGetSetBean(bean);
                            callback.getData(null);
                        }
                    }
                }));
    }




}
