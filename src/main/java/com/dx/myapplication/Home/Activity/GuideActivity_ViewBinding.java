/*
 * Binds GuideActivity's MeViewPage field to the ViewPager with that id in the activity's window.
 * There are no click handlers. unbind clears the field and the target once, and throws
 * IllegalStateException if called again.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws with the quoted description if the id is missing or is not a ViewPager.
    target.MeViewPage = Utils.findRequiredViewAsType(source, R.id.MeViewPage, "field 'MeViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MeViewPage = null;
  }
}
