package com.dx.myapplication.Base;

import android.content.Context;

import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Home.Activity.SignInActivity;
import com.dx.myapplication.Http.DataManager;
import com.dx.myapplication.util.MessageDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs DataManager's requests on the io scheduler and answers on the main thread. Only a reply
 * with code 100 reaches the callback's onNext; any other reply shows its msg in a MessageDialog
 * and goes no further. Failures go to onError, and the re-login error from TokenInterceptor also
 * opens the sign-in screen.
 */
public class HttpGo {

    /**
     * The message of the RuntimeException that TokenInterceptor throws for code 2001.
     */
    private static final String RELOGIN_MESSAGE = "请重新登录";

    private Context context;
    private DataManager dataManager = new DataManager();

    public HttpGo(Context context) {
        this.context = context;
    }

    public interface HttpGoCallback {
        void onNext(HttpDataBean httpDataBean);

        void onError(Throwable e);
    }

    /**
     * POST with the map as the JSON body.
     */
    public Subscription postSubscription(String url, Map<String, ?> map, HttpGoCallback callback) {
        return subscribe(dataManager.postHttpData(url, map), callback);
    }

    /**
     * GET; the url may carry a query string.
     */
    public Subscription getSubscription(String url, HttpGoCallback callback) {
        return subscribe(dataManager.getHttpData(url), callback);
    }

    /**
     * Multipart upload of the files.
     */
    public Subscription fileSubscription(String url, List<File> files, HttpGoCallback callback) {
        return subscribe(dataManager.postHttpFile(url, files), callback);
    }

    /**
     * Multipart upload of the files with text fields.
     */
    public Subscription postHttpFileAndData(String url, List<File> files, Map<String, String> map, HttpGoCallback callback) {
        return subscribe(dataManager.postHttpFileAndData(url, files, map), callback);
    }

    private Subscription subscribe(Observable<HttpDataBean> observable, final HttpGoCallback callback) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isReLogin(e)) {
                            SignInActivity.startWithoutToken(context);
                        }
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(HttpDataBean httpDataBean) {
                        // The server's own checks answer with another code and a message for the
                        // user; the caller does not see those replies.
                        if (httpDataBean.getCode() == 100) {
                            callback.onNext(httpDataBean);
                        } else {
                            new MessageDialog(context).setMessage(false, httpDataBean.getMsg()).show();
                        }
                    }
                });
    }

    /**
     * True when e or one of its causes is TokenInterceptor's re-login error.
     */
    private static boolean isReLogin(Throwable e) {
        while (e != null) {
            if (e instanceof RuntimeException && RELOGIN_MESSAGE.equals(e.getMessage())) {
                return true;
            }
            if (e.getCause() == e) {
                break;
            }
            e = e.getCause();
        }
        return false;
    }
}
