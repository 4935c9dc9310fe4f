/*
 * Binds SMSSendingActivity's title, icon and two description texts, along with the LocalView and
 * PlatformView rows, which serve as both fields and click targets. Taps on those rows and on
 * left_button are routed to the matching handlers. The constructor must run on the UI thread after
 * the layout is set, and unbind reverses everything once.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

/**
 * Binds SMSSendingActivity's views and click handlers.
 */
public class SMSSendingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SMSSendingActivity target;

  private View localView;

  private View platformView;

  private View leftButtonView;

  @UiThread
  public SMSSendingActivity_ViewBinding(SMSSendingActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSSendingActivity_ViewBinding(final SMSSendingActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.LocalText = Utils.findRequiredViewAsType(source, R.id.LocalText, "field 'LocalText'", TextView.class);
    target.PlatformText = Utils.findRequiredViewAsType(source, R.id.PlatformText, "field 'PlatformText'", TextView.class);
    // The description names both the field and the method, so a missing LocalView fails with a
    // message covering both.
    view = Utils.findRequiredView(source, R.id.LocalView, "field 'LocalView' and method 'LocalViewClick'");
    // The same view goes to the activity field and to localView, so unbind can still detach the
    // listener after nulling the field.
    target.LocalView = view;
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LocalViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.PlatformView, "field 'PlatformView' and method 'PlatformViewClick'");
    target.PlatformView = view;
    platformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PlatformViewClick();
      }
    });
    // left_button is found only for its click handler; no field receives it.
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
    SMSSendingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above.
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.LocalText = null;
    target.PlatformText = null;
    target.LocalView = null;
    target.PlatformView = null;

    // The listeners hold target, so removing them lets the views drop their reference to the
    // activity.
    localView.setOnClickListener(null);
    localView = null;
    platformView.setOnClickListener(null);
    platformView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
