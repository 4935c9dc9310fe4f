/*
 * Binds ForgetActivity's title, back icon, three input boxes, eye icon and get-code label from its
 * layout. It connects EyeImg, GetCodeText, left_button and CompleteText clicks to the matching
 * activity methods. Views with listeners are also kept here so unbind can detach them. unbind may
 * be called once: it nulls the activity's fields and removes the listeners, and the countdown
 * thread in ForgetActivity stops when it sees GetCodeText null.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View eyeImgView;

  private View getCodeTextView;

  private View leftButtonView;

  private View completeTextView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // The decor view is the lookup root, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    target.CodeEdit = Utils.findRequiredViewAsType(source, R.id.CodeEdit, "field 'CodeEdit'", EditText.class);
    target.PwEdit = Utils.findRequiredViewAsType(source, R.id.PwEdit, "field 'PwEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.EyeImg, "field 'EyeImg' and method 'EyeImgClick'");
    target.EyeImg = Utils.castView(view, R.id.EyeImg, "field 'EyeImg'", ImageView.class);
    eyeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.EyeImgClick();
      }
    });
    // GetCodeText is both the field the countdown rewrites and the click target. Binding it
    // through one lookup keeps them the same view.
    view = Utils.findRequiredView(source, R.id.GetCodeText, "field 'GetCodeText' and method 'GetCodeTextClick'");
    target.GetCodeText = Utils.castView(view, R.id.GetCodeText, "field 'GetCodeText'", TextView.class);
    getCodeTextView = view;
    // Debouncing ignores a second tap that arrives before the listener's posted reset runs. This
    // covers the gap before codeSendable turns false, which happens only after the presenter's
    // callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GetCodeTextClick();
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
    view = Utils.findRequiredView(source, R.id.CompleteText, "method 'CompleteTextClick'");
    completeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CompleteTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeat call throw before any field or listener is touched.
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.TelephoneEdit = null;
    target.CodeEdit = null;
    target.PwEdit = null;
    target.EyeImg = null;
    // After this, the countdown loop in ForgetActivity sees GetCodeText null and returns.
    target.GetCodeText = null;

    // Removing each listener drops the activity that the anonymous listeners captured.
    eyeImgView.setOnClickListener(null);
    eyeImgView = null;
    getCodeTextView.setOnClickListener(null);
    getCodeTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    completeTextView.setOnClickListener(null);
    completeTextView = null;
  }
}
