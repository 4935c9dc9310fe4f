/*
 * Connects EditCustomerActivity's view fields to the views in its layout, sends clicks to its
 * handler methods, and later undoes both. The constructor looks up each view by id under a root
 * view and writes it into the activity field. For clickable views it also attaches a debouncing
 * listener that calls the matching activity method, and keeps that view in a private field. unbind
 * may run once after construction: it nulls the activity's view fields and detaches every listener
 * through those kept references.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class EditCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private EditCustomerActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. The activity
   * itself gets no fields for left_button, bjText or AddCustomerText.
   */
  private View genderEditView;

  private View groupTextView;

  private View remindImgView;

  private View timeTextView;

  private View leftButtonView;

  private View bjTextView;

  private View addCustomerTextView;

  @UiThread
  public EditCustomerActivity_ViewBinding(EditCustomerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCustomerActivity_ViewBinding(final EditCustomerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // under source or the view has another type. A layout edit that drops or retypes one of these
    // views therefore fails here, at bind time.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mmpView = Utils.findRequiredView(source, R.id.mmpView, "field 'mmpView'");
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.NameEdit = Utils.findRequiredViewAsType(source, R.id.NameEdit, "field 'NameEdit'", EditText.class);
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // for unbind and given the listener. The description string names both uses so the error
    // message covers them.
    view = Utils.findRequiredView(source, R.id.GenderEdit, "field 'GenderEdit' and method 'GenderEditClick'");
    target.GenderEdit = Utils.castView(view, R.id.GenderEdit, "field 'GenderEdit'", TextView.class);
    genderEditView = view;
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread,
    // has run. A quick double tap therefore calls GenderEditClick once.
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
    view = Utils.findRequiredView(source, R.id.GroupText, "field 'GroupText' and method 'GroupTextClick'");
    target.GroupText = Utils.castView(view, R.id.GroupText, "field 'GroupText'", TextView.class);
    groupTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GroupTextClick();
      }
    });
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
    target.RemindEdit = Utils.findRequiredViewAsType(source, R.id.RemindEdit, "field 'RemindEdit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.TxView = Utils.findRequiredView(source, R.id.TxView, "field 'TxView'");
    // The back action listens on left_button, an id different from the LButton image bound as a
    // field above. Clicks reach whichever view carries left_button in the layout.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left_buttonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bjText, "method 'bjTextClick'");
    bjTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bjTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.AddCustomerText, "method 'AddCustomerTextClick'");
    addCustomerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddCustomerTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first. A second call then finds null and throws instead of running
    // the clearing again.
    EditCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields no longer point at the views, and any code reading
    // them sees null.
    target.mScrollView = null;
    target.mmpView = null;
    target.TitleText = null;
    target.LButton = null;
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
    target.recyclerView = null;
    target.TxView = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners
    // breaks the link from the views back to the activity.
    genderEditView.setOnClickListener(null);
    genderEditView = null;
    groupTextView.setOnClickListener(null);
    groupTextView = null;
    remindImgView.setOnClickListener(null);
    remindImgView = null;
    timeTextView.setOnClickListener(null);
    timeTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    bjTextView.setOnClickListener(null);
    bjTextView = null;
    addCustomerTextView.setOnClickListener(null);
    addCustomerTextView = null;
  }
}
