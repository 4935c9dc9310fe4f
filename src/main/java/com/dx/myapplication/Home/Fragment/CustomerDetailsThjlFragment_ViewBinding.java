/*
 * Binds listview of CustomerDetailsThjlFragment from the given source view and nulls it on unbind.
 */
package com.dx.myapplication.Home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class CustomerDetailsThjlFragment_ViewBinding implements Unbinder {
  private CustomerDetailsThjlFragment target;

  @UiThread
  public CustomerDetailsThjlFragment_ViewBinding(CustomerDetailsThjlFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a ListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsThjlFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
