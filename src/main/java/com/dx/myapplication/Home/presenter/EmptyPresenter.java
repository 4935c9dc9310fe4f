/*
 * A presenter with no requests of its own, holding only BasePresenter's context and shared
 * subscription set.
 */
package com.dx.myapplication.Home.presenter;

import android.content.Context;

import com.dx.myapplication.Base.BasePresenter;

public class EmptyPresenter extends BasePresenter {
    public EmptyPresenter(Context context, rx.subscriptions.CompositeSubscription view) {
        super(context, view);
    }
}
