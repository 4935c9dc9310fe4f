/*
 * Binds DialTheNumberActivity's title, back icon, number and status views, and routes clicks on
 * four buttons to its handlers through DebouncingOnClickListener. The clickable views are kept in
 * fields so unbind can detach their listeners; unbind clears target first, so a second call throws
 * IllegalStateException.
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

public class DialTheNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DialTheNumberActivity target;

  /**
   * Kept only so unbind can remove the listener; likewise for the three view fields below.
   */
  private View viewSuspendImg;

  private View viewStopItImg;

  private View viewLowerImg;

  private View viewLeftButton;

  @UiThread
  public DialTheNumberActivity_ViewBinding(DialTheNumberActivity target) {
    // Searches the whole activity layout by using the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialTheNumberActivity_ViewBinding(final DialTheNumberActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.TelephoneText = Utils.findRequiredViewAsType(source, R.id.TelephoneText, "field 'TelephoneText'", TextView.class);
    target.StateText = Utils.findRequiredViewAsType(source, R.id.StateText, "field 'StateText'", TextView.class);
    // Unlike in DialActivity_ViewBinding, SuspendImg has no field on the target here; only its
    // click is bound.
    view = Utils.findRequiredView(source, R.id.SuspendImg, "method 'SuspendImgClick'");
    viewSuspendImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SuspendImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.StopItImg, "method 'StopItImgClick'");
    viewStopItImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StopItImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.LowerImg, "method 'LowerImgClick'");
    viewLowerImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LowerImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    viewLeftButton = view;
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
    DialTheNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure below still leaves a repeat call detected.
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.TelephoneText = null;
    target.StateText = null;

    // Removing each listener drops the view's link to the listener, which holds the target.
    viewSuspendImg.setOnClickListener(null);
    viewSuspendImg = null;
    viewStopItImg.setOnClickListener(null);
    viewStopItImg = null;
    viewLowerImg.setOnClickListener(null);
    viewLowerImg = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
