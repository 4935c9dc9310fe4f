/*
 * Binds StartUpActivity's one required ImageView, img, from the window's decor view or a given
 * root. unbind nulls that field and clears the target, and it throws if called a second time.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class StartUpActivity_ViewBinding implements Unbinder {
    private StartUpActivity target;

    @UiThread
    public StartUpActivity_ViewBinding(StartUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
        this.target = target;

        // Throws if img is missing or is not an ImageView.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartUpActivity target = this.target;
        // Once the target is null, any further unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
    }
}
