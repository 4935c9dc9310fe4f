/*
 * Binds AddCustomerGjjlFragment's listview field and routes taps on okText to okTextClick through
 * a debouncing listener; unbind clears the field and the listener and throws if called a second
 * time.
 */
package com.dx.myapplication.Home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class AddCustomerGjjlFragment_ViewBinding implements Unbinder {
  private AddCustomerGjjlFragment target;

  /**
   * Held only so unbind can detach the listener from okText, which has no field on the fragment.
   */
  private View okTextView;

  @UiThread
  public AddCustomerGjjlFragment_ViewBinding(final AddCustomerGjjlFragment target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.okText, "method 'okTextClick'");
    okTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerGjjlFragment target = this.target;
    // The target is cleared before the views, so a repeat call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    okTextView.setOnClickListener(null);
    okTextView = null;
  }
}
