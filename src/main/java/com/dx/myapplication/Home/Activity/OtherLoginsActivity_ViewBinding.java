/*
 * Butter Knife binding for OtherLoginsActivity. The constructor finds the three field views and
 * the five clickable views under a root view, stores the fields in the activity and attaches click
 * listeners that call its handlers. The clickable views are also kept in private fields so unbind
 * can remove their listeners. Setting target to null makes a second unbind throw.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class OtherLoginsActivity_ViewBinding implements Unbinder {
  private OtherLoginsActivity target;

  private View completeTextView;

  private View returnViewView;

  private View forgetPwTextView;

  private View judgeViewView;

  private View agreementViewView;

  @UiThread
  public OtherLoginsActivity_ViewBinding(OtherLoginsActivity target) {
    // The decor view is the root, so the lookups span the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherLoginsActivity_ViewBinding(final OtherLoginsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing or has the wrong type, naming the field
    // in the message.
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    target.PwEdit = Utils.findRequiredViewAsType(source, R.id.PwEdit, "field 'PwEdit'", EditText.class);
    target.JudgeImg = Utils.findRequiredViewAsType(source, R.id.JudgeImg, "field 'JudgeImg'", ImageView.class);
    // The click-only views get no activity field; they are kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.ReturnView, "method 'ReturnViewClick'");
    returnViewView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on CompleteText sends one
    // login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.ReturnViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ForgetPwText, "method 'ForgetPwTextClick'");
    forgetPwTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.ForgetPwTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CompleteText, "method 'CompleteTextClick'");
    completeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.CompleteTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.JudgeView, "method 'JudgeViewClick'");
    judgeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.JudgeViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.AgreementView, "method 'AgreementViewClick'");
    agreementViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.AgreementViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherLoginsActivity target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first, then each listener is removed and its view reference dropped.
    target.TelephoneEdit = null;
    target.PwEdit = null;
    target.JudgeImg = null;

    returnViewView.setOnClickListener(null);
    returnViewView = null;
    forgetPwTextView.setOnClickListener(null);
    forgetPwTextView = null;
    completeTextView.setOnClickListener(null);
    completeTextView = null;
    judgeViewView.setOnClickListener(null);
    judgeViewView = null;
    agreementViewView.setOnClickListener(null);
    agreementViewView = null;
  }
}
