/*
 * Binds the nine TextViews of CustomerDetailsJbxxFragment to views found in the given source and
 * clears them again on unbind. There are no click handlers here, so unbinding only drops view
 * references.
 */
package com.dx.myapplication.Home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class CustomerDetailsJbxxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is what marks the bindings as
   * cleared.
   */
  private CustomerDetailsJbxxFragment target;

  @UiThread
  public CustomerDetailsJbxxFragment_ViewBinding(CustomerDetailsJbxxFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so the
    // layout must contain all nine ids.
    target.MailboxEdit = Utils.findRequiredViewAsType(source, R.id.MailboxEdit, "field 'MailboxEdit'", TextView.class);
    target.QQEdit = Utils.findRequiredViewAsType(source, R.id.QQEdit, "field 'QQEdit'", TextView.class);
    target.WxEdit = Utils.findRequiredViewAsType(source, R.id.WxEdit, "field 'WxEdit'", TextView.class);
    target.CompanyEdit = Utils.findRequiredViewAsType(source, R.id.CompanyEdit, "field 'CompanyEdit'", TextView.class);
    target.AddressEdit = Utils.findRequiredViewAsType(source, R.id.AddressEdit, "field 'AddressEdit'", TextView.class);
    target.SourceEdit = Utils.findRequiredViewAsType(source, R.id.SourceEdit, "field 'SourceEdit'", TextView.class);
    target.StateEdit = Utils.findRequiredViewAsType(source, R.id.StateEdit, "field 'StateEdit'", TextView.class);
    target.EndTimeEdit = Utils.findRequiredViewAsType(source, R.id.EndTimeEdit, "field 'EndTimeEdit'", TextView.class);
    target.RemarksEdit = Utils.findRequiredViewAsType(source, R.id.RemarksEdit, "field 'RemarksEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsJbxxFragment target = this.target;
    // Rejects a second unbind. The local copy lets this.target be nulled first, marking the
    // binding cleared, while the fragment's fields stay reachable for clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MailboxEdit = null;
    target.QQEdit = null;
    target.WxEdit = null;
    target.CompanyEdit = null;
    target.AddressEdit = null;
    target.SourceEdit = null;
    target.StateEdit = null;
    target.EndTimeEdit = null;
    target.RemarksEdit = null;
  }
}
