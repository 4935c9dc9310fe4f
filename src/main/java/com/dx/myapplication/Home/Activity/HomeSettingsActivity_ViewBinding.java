/*
 * Binds HomeSettingsActivity's title and back-icon fields by id. It attaches debouncing click
 * listeners to five views, the four menu rows and left_button, each of which forwards to the
 * matching handler. Those clickable views have no fields on the activity and are held here only so
 * unbind can detach their listeners. unbind runs once: it clears the target first and throws
 * IllegalStateException on a repeat call.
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

public class HomeSettingsActivity_ViewBinding implements Unbinder {
  private HomeSettingsActivity target;

  private View simView;

  private View messageView;

  private View signView;

  private View intervalView;

  private View leftButtonView;

  @UiThread
  public HomeSettingsActivity_ViewBinding(HomeSettingsActivity target) {
    // Searching from the decor view covers every id in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSettingsActivity_ViewBinding(final HomeSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // A missing row id makes the constructor throw with the quoted handler name in its message.
    view = Utils.findRequiredView(source, R.id.SIMView, "method 'SIMViewClick'");
    simView = view;
    // The anonymous listener captures the final target parameter, which is why unbind must detach
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SIMViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.MessageView, "method 'MessageViewClick'");
    messageView = view;
    // The debounce here is the same as on the other rows, so a fast second tap before the reset is
    // dropped and does not open a second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MessageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.SignView, "method 'SignViewClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SignViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.IntervalView, "method 'IntervalViewClick'");
    intervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.IntervalViewClick();
      }
    });
    // Like the rows, the back button is stored only for later cleanup.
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
    HomeSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;

    // Detaching each listener drops the views' references to the activity through the captured
    // target.
    simView.setOnClickListener(null);
    simView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    signView.setOnClickListener(null);
    signView = null;
    intervalView.setOnClickListener(null);
    intervalView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
