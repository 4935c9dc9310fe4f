/*
 * Connects AddCustomerFragment's annotated fields and click handlers to the views in its layout,
 * and undoes that link again. The constructor finds each required view by id, casts it to the
 * field's type and stores it on the target. Views that also have a handler get a
 * DebouncingOnClickListener that calls the matching fragment method, and they are kept in private
 * fields. unbind nulls the target's fields, detaches those listeners and drops the kept views, and
 * it may run only once per binding.
 */
package com.dx.myapplication.Home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class AddCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here means the bindings are already gone.
   */
  private AddCustomerFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the other View fields
   * below.
   */
  private View genderEditView;

  private View remindImgView;

  private View timeTextView;

  private View endTimeEditView;

  private View mailListImgView;

  private View addCustomerTextView;

  private View lowerView;

  @UiThread
  public AddCustomerFragment_ViewBinding(final AddCustomerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.NameEdit = Utils.findRequiredViewAsType(source, R.id.NameEdit, "field 'NameEdit'", EditText.class);
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    // Views with a handler are found and cast in two steps so the same instance can also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.GenderEdit, "field 'GenderEdit' and method 'GenderEditClick'");
    target.GenderEdit = Utils.castView(view, R.id.GenderEdit, "field 'GenderEdit'", TextView.class);
    genderEditView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GenderEditClick();
      }
    });
    target.MailboxEdit = Utils.findRequiredViewAsType(source, R.id.MailboxEdit, "field 'MailboxEdit'", EditText.class);
    target.QQEdit = Utils.findRequiredViewAsType(source, R.id.QQEdit, "field 'QQEdit'", EditText.class);
    target.WxEdit = Utils.findRequiredViewAsType(source, R.id.WxEdit, "field 'WxEdit'", EditText.class);
    target.CompanyEdit = Utils.findRequiredViewAsType(source, R.id.CompanyEdit, "field 'CompanyEdit'", EditText.class);
    target.AddressEdit = Utils.findRequiredViewAsType(source, R.id.AddressEdit, "field 'AddressEdit'", EditText.class);
    target.RemarksEdit = Utils.findRequiredViewAsType(source, R.id.RemarksEdit, "field 'RemarksEdit'", EditText.class);
    target.GroupText = Utils.findRequiredViewAsType(source, R.id.GroupText, "field 'GroupText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RemindImg, "field 'RemindImg' and method 'RemindImgClick'");
    target.RemindImg = Utils.castView(view, R.id.RemindImg, "field 'RemindImg'", ImageView.class);
    remindImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RemindImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.TimeText, "field 'TimeText' and method 'TimeTextClick'");
    target.TimeText = Utils.castView(view, R.id.TimeText, "field 'TimeText'", TextView.class);
    timeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeTextClick();
      }
    });
    target.RemindEdit = Utils.findRequiredViewAsType(source, R.id.RemindEdit, "field 'RemindEdit'", EditText.class);
    target.SourceEdit = Utils.findRequiredViewAsType(source, R.id.SourceEdit, "field 'SourceEdit'", EditText.class);
    target.StateEdit = Utils.findRequiredViewAsType(source, R.id.StateEdit, "field 'StateEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.EndTimeEdit, "field 'EndTimeEdit' and method 'EndTimeEditClick'");
    target.EndTimeEdit = Utils.castView(view, R.id.EndTimeEdit, "field 'EndTimeEdit'", TextView.class);
    endTimeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.EndTimeEditClick();
      }
    });
    // Stored as a plain View because the fragment only changes its visibility.
    target.TxView = Utils.findRequiredView(source, R.id.TxView, "field 'TxView'");
    view = Utils.findRequiredView(source, R.id.MailListImg, "field 'MailListImg' and method 'MailListImgClick'");
    target.MailListImg = Utils.castView(view, R.id.MailListImg, "field 'MailListImg'", ImageView.class);
    mailListImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MailListImgClick();
      }
    });
    // AddCustomerText and LowerView have no field on the fragment; they are looked up only to
    // attach the submit and group handlers.
    view = Utils.findRequiredView(source, R.id.AddCustomerText, "method 'AddCustomerTextClick'");
    addCustomerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddCustomerTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.LowerView, "method 'GroupTextClick'");
    lowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GroupTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerFragment target = this.target;
    // A second call throws here instead of failing later on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree once the view is gone.
    target.NameEdit = null;
    target.TelephoneEdit = null;
    target.GenderEdit = null;
    target.MailboxEdit = null;
    target.QQEdit = null;
    target.WxEdit = null;
    target.CompanyEdit = null;
    target.AddressEdit = null;
    target.RemarksEdit = null;
    target.GroupText = null;
    target.RemindImg = null;
    target.TimeText = null;
    target.RemindEdit = null;
    target.SourceEdit = null;
    target.StateEdit = null;
    target.EndTimeEdit = null;
    target.TxView = null;
    target.MailListImg = null;

    // Listeners are removed so the views no longer call into the fragment.
    genderEditView.setOnClickListener(null);
    genderEditView = null;
    remindImgView.setOnClickListener(null);
    remindImgView = null;
    timeTextView.setOnClickListener(null);
    timeTextView = null;
    endTimeEditView.setOnClickListener(null);
    endTimeEditView = null;
    mailListImgView.setOnClickListener(null);
    mailListImgView = null;
    addCustomerTextView.setOnClickListener(null);
    addCustomerTextView = null;
    lowerView.setOnClickListener(null);
    lowerView = null;
  }
}
