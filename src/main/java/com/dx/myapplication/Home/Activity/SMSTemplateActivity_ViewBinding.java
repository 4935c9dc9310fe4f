/*
 * Binds the SMS template screen's views to the activity's fields and attaches two click handlers,
 * then undoes both in unbind. The constructor looks up each required view in the given source
 * tree, or in the window's decor view when only the activity is passed. It keeps the two clickable
 * views so unbind can detach their listeners later. unbind may run only once, because a second
 * call finds target null and throws.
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

public class SMSTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private SMSTemplateActivity target;

  private View addTextView;

  private View leftButtonView;

  @UiThread
  public SMSTemplateActivity_ViewBinding(SMSTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSTemplateActivity_ViewBinding(final SMSTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // The view is needed only for its click listener, so it is not cast to a type or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.AddText, "method 'AddTextClick'");
    addTextView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts, so a quick double tap calls AddTextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddTextClick();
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
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // instead of touching the views again.
    SMSTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.smartRefreshLayout = null;
    target.listview = null;

    // Detaching the listeners drops the anonymous classes, which hold a reference to the activity.
    addTextView.setOnClickListener(null);
    addTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
