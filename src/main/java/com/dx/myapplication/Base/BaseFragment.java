package com.dx.myapplication.Base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the tab and page fragments. The view is inflated from intiLayout() and bound, then
 * operation(view) runs. LazyLoad() runs whenever the page becomes visible: when it is the visible
 * page of a ViewPager and when it is shown. It can come before operation(), so subclasses check
 * that their presenters exist.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * A new one for each view, live until the view is destroyed.
     */
    protected CompositeSubscription mCompositeSubscriptions;
    private Unbinder unbinder;

    protected abstract int intiLayout();

    /**
     * Runs once the view is inflated and bound.
     */
    public abstract void operation(View view);

    /**
     * Loads what the page shows each time it becomes visible.
     */
    public abstract void LazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intiLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mCompositeSubscriptions = new CompositeSubscription();
        operation(view);
        // The visible page of a ViewPager is told so before its view exists; load it now.
        if (getUserVisibleHint()) {
            LazyLoad();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        mCompositeSubscriptions.unsubscribe();
        unbinder.unbind();
        super.onDestroyView();
    }
}
