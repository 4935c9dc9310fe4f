package com.dx.myapplication.Base;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters. Requests go through mHttpGo and are added to the screen's
 * mCompositeSubscription, so they end with the screen.
 */
public class BasePresenter {

    protected Context context;
    protected CompositeSubscription mCompositeSubscription;
    protected HttpGo mHttpGo;

    public BasePresenter(Context context, CompositeSubscription mCompositeSubscription) {
        this.context = context;
        this.mCompositeSubscription = mCompositeSubscription;
        this.mHttpGo = new HttpGo(context);
    }

    /**
     * Hands a presenter's result to the screen.
     */
    public interface Callback {
        void getData(Object data);
    }
}
