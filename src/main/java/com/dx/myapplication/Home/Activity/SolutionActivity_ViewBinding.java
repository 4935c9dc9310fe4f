/*
 * Binds a SolutionActivity to its layout. The constructor assigns five required views straight
 * onto the activity's fields. It also finds the left_button view and attaches a debouncing
 * listener that calls left_buttonClick. unbind nulls those five fields and detaches that single
 * listener. A second unbind throws because the stored target is already null.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class SolutionActivity_ViewBinding implements Unbinder {
    private SolutionActivity target;

    /**
     * Kept only so unbind can detach the back button's listener.
     */
    private View leftButtonView;

    @UiThread
    public SolutionActivity_ViewBinding(SolutionActivity target) {
        // The decor view is the search root, so the ids may sit anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SolutionActivity_ViewBinding(final SolutionActivity target, View source) {
        this.target = target;

        View view;
        // Throws if TitleText is missing or is not a TextView; the description text appears in
        // that error.
        target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
        target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
        target.TimeText = Utils.findRequiredViewAsType(source, R.id.TimeText, "field 'TimeText'", TextView.class);
        target.FeedbackText = Utils.findRequiredViewAsType(source, R.id.FeedbackText, "field 'FeedbackText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Only the click handler is bound here; no field on the activity receives this view.
        view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.left_buttonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SolutionActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TitleText = null;
        target.LButton = null;
        target.TimeText = null;
        target.FeedbackText = null;
        // After unbind, any code that still touches these fields on the activity would hit null.
        target.recyclerView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}
