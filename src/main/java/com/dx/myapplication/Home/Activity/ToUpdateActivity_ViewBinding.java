/*
 * Connects ToUpdateActivity's fields to views under a root and sends debounced left_button clicks
 * to left_buttonClick. A missing or wrongly typed view throws during construction.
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

/**
 * Binds ToUpdateActivity's list, title and back button. unbind reverses this and may run only
 * once.
 */
public class ToUpdateActivity_ViewBinding implements Unbinder {
  private ToUpdateActivity target;

  private View leftButtonView;

  @UiThread
  public ToUpdateActivity_ViewBinding(ToUpdateActivity target) {
    // With no root given, the window's decor view is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToUpdateActivity_ViewBinding(final ToUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the exception thrown when the view is absent or of another
    // type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // left_button has a click handler but no field.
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
    ToUpdateActivity target = this.target;
    // The null check is how a second unbind is refused; target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.TitleText = null;
    target.LButton = null;

    // The listener captures target, so detaching it lets the view drop its reference to the
    // activity.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
