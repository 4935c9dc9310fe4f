/*
 * Connects ChangePasswordActivity's fields to views and routes three clickable views to
 * GetCodeTextClick, CompleteTextClick and left_buttonClick. GetCodeText is both a field and a
 * click target, so it is looked up once and then cast; the other clickable views are kept only for
 * unbind. unbind may run once. It nulls the target and every bound field, which lets the
 * activity's countdown thread see that the views are gone, and then detaches all three listeners.
 */
package com.dx.myapplication.Home.Activity;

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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View getCodeTextView;

  private View completeTextView;

  private View leftButtonView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the decor view, so setContentView must have run first; any missing or mistyped id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    target.CodeEdit = Utils.findRequiredViewAsType(source, R.id.CodeEdit, "field 'CodeEdit'", EditText.class);
    target.PwEdit = Utils.findRequiredViewAsType(source, R.id.PwEdit, "field 'PwEdit'", EditText.class);
    // The description names both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.GetCodeText, "field 'GetCodeText' and method 'GetCodeTextClick'");
    // castView checks the view already found against TextView instead of searching again.
    target.GetCodeText = Utils.castView(view, R.id.GetCodeText, "field 'GetCodeText'", TextView.class);
    getCodeTextView = view;
    // Debouncing collapses rapid taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GetCodeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CompleteText, "method 'CompleteTextClick'");
    completeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CompleteTextClick();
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
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.TelephoneEdit = null;
    target.CodeEdit = null;
    target.PwEdit = null;
    // From here on the activity's countdown sees GetCodeText as null and stops.
    target.GetCodeText = null;

    getCodeTextView.setOnClickListener(null);
    getCodeTextView = null;
    completeTextView.setOnClickListener(null);
    completeTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
