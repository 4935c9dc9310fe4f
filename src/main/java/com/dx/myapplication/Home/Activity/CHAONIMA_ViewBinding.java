/*
 * Attaches CHAONIMA's title, back-icon and list fields to views found under a source view, and
 * routes left_button clicks to left_buttonClick; unbind reverses this. Lookups throw on a missing
 * or mistyped view, and unbind throws if it runs twice.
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

public class CHAONIMA_ViewBinding implements Unbinder {
  private CHAONIMA target;

  private View leftButtonView;

  @UiThread
  public CHAONIMA_ViewBinding(CHAONIMA target) {
    // Uses the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHAONIMA_ViewBinding(final CHAONIMA target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    leftButtonView = view;
    // Debouncing collapses a burst of taps into a single finish call.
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
    CHAONIMA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.listview = null;

    // Removing the listener ends the inner class's hold on the activity.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
