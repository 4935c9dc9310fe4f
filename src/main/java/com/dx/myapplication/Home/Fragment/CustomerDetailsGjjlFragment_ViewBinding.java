/*
 * Wires CustomerDetailsGjjlFragment to its layout: the constructor fills listview and hooks the
 * okText click, and unbind undoes both. Each view must exist in source with the right type, or the
 * lookup throws.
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

public class CustomerDetailsGjjlFragment_ViewBinding implements Unbinder {
  private CustomerDetailsGjjlFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment holds no field for this
   * view.
   */
  private View okTextView;

  @UiThread
  public CustomerDetailsGjjlFragment_ViewBinding(final CustomerDetailsGjjlFragment target,
                                                 View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.okText, "method 'okTextClick'");
    okTextView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one quick
    // double tap opens one dialog.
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
    CustomerDetailsGjjlFragment target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    okTextView.setOnClickListener(null);
    okTextView = null;
  }
}
