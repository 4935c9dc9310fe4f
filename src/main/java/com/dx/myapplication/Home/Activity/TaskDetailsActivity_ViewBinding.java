/*
 * Binds a TaskDetailsActivity to its layout. The constructor assigns six required views to the
 * activity's fields. It attaches debouncing click listeners that forward to textClick,
 * TypeViewClick and left_buttonClick. The text view serves as both a field and a click target, so
 * one lookup feeds both. unbind nulls the six fields, detaches the three listeners and clears the
 * target, and it throws on a second call.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
    private TaskDetailsActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners.
     */
    private View typeView;
    private View textView;
    private View leftButtonView;

    @UiThread
    public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
        target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
        // A single required lookup is used for both the field and the click; the description names
        // both, so a missing id reports them together.
        view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
        // castView checks that the found view is a TextView before it is stored on the activity.
        target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
        textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textClick();
            }
        });
        target.TypeText = Utils.findRequiredViewAsType(source, R.id.TypeText, "field 'TypeText'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        // TypeView is bound only for clicks; the label it changes is the separate TypeText field.
        view = Utils.findRequiredView(source, R.id.TypeView, "method 'TypeViewClick'");
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.TypeViewClick();
            }
        });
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
        TaskDetailsActivity target = this.target;
        // The cleared target is what makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TitleText = null;
        target.LButton = null;
        target.text = null;
        target.TypeText = null;
        target.smartRefreshLayout = null;
        target.listview = null;

        // Detaching the listeners releases their references to the activity; the fields are then
        // nulled so this binding holds no views.
        textView.setOnClickListener(null);
        textView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}
