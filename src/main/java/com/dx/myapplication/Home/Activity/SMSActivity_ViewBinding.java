/*
 * Fills SMSActivity's TitleText, LButton, ProgressText and TelText from a root view and routes
 * left_button clicks to left_buttonClick. unbind nulls those fields, detaches the listener and
 * throws if called again.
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
 * Binds SMSActivity's views and its back button.
 */
public class SMSActivity_ViewBinding implements Unbinder {
  private SMSActivity target;

  private View leftButtonView;

  @UiThread
  public SMSActivity_ViewBinding(SMSActivity target) {
    // The window's decor view is the default root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSActivity_ViewBinding(final SMSActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is absent or the view is of another type.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.ProgressText = Utils.findRequiredViewAsType(source, R.id.ProgressText, "field 'ProgressText'", TextView.class);
    target.TelText = Utils.findRequiredViewAsType(source, R.id.TelText, "field 'TelText'", TextView.class);
    // left_button is only a click target; SMSActivity has no field for it.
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
    SMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the throw above.
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.ProgressText = null;
    target.TelText = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
