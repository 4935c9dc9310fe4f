/*
 * Connects GetQrActivity's bound fields and its two click handlers to views in the activity's
 * window. The constructor finds each required view by id and stores it in the activity's field. It
 * also wraps clicks on okText and left_button in debouncing listeners that call okTextClick and
 * left_buttonClick. unbind undoes this once: it clears the target and the fields, detaches both
 * listeners, and throws IllegalStateException if called a second time.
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

public class GetQrActivity_ViewBinding implements Unbinder {
  private GetQrActivity target;

  private View okTextView;

  private View leftButtonView;

  @UiThread
  public GetQrActivity_ViewBinding(GetQrActivity target) {
    // Searching from the decor view finds an id anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetQrActivity_ViewBinding(final GetQrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description in its message if the id is absent
    // or the view has the wrong type.
    target.qeImg = Utils.findRequiredViewAsType(source, R.id.qeImg, "field 'qeImg'", ImageView.class);
    target.ljText = Utils.findRequiredViewAsType(source, R.id.ljText, "field 'ljText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okText, "field 'okText' and method 'okTextClick'");
    target.okText = Utils.castView(view, R.id.okText, "field 'okText'", TextView.class);
    // The view is kept only so unbind can remove its listener later.
    okTextView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset runs,
    // so a fast double tap does not save or copy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okTextClick();
      }
    });
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // left_button has no field on the activity, only a click handler, so it is looked up as a
    // plain View.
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
    GetQrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind hits the check above instead of
    // touching null fields.
    this.target = null;

    target.qeImg = null;
    target.ljText = null;
    target.okText = null;
    target.TitleText = null;
    target.LButton = null;

    okTextView.setOnClickListener(null);
    okTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
