/*
 * Connects RegisterActivity's fields and click methods to the views in its layout. The constructor
 * looks up each required view by id, casts it and stores it in the activity's field. It also
 * attaches a DebouncingOnClickListener that forwards to the matching handler. Views that receive
 * clicks are kept in private fields here so unbind can detach them. unbind nulls every activity
 * field, removes each listener, drops this binder's own references, and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View eyeImgView;

  private View getCodeTextView;

  private View returnView;

  private View completeTextView;

  private View judgeView;

  private View agreementView;

  private View ysxyView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the activity's decor view, so the layout must already be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type. The description string goes
    // into that error message.
    target.TelephoneEdit = Utils.findRequiredViewAsType(source, R.id.TelephoneEdit, "field 'TelephoneEdit'", EditText.class);
    target.CodeEdit = Utils.findRequiredViewAsType(source, R.id.CodeEdit, "field 'CodeEdit'", EditText.class);
    target.PwEdit = Utils.findRequiredViewAsType(source, R.id.PwEdit, "field 'PwEdit'", EditText.class);
    // EyeImg both fills a field and receives clicks, so it is looked up once and then cast, which
    // keeps the same View for the listener.
    view = Utils.findRequiredView(source, R.id.EyeImg, "field 'EyeImg' and method 'EyeImgClick'");
    target.EyeImg = Utils.castView(view, R.id.EyeImg, "field 'EyeImg'", ImageView.class);
    eyeImgView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.EyeImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.GetCodeText, "field 'GetCodeText' and method 'GetCodeTextClick'");
    target.GetCodeText = Utils.castView(view, R.id.GetCodeText, "field 'GetCodeText'", TextView.class);
    getCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GetCodeTextClick();
      }
    });
    target.JudgeImg = Utils.findRequiredViewAsType(source, R.id.JudgeImg, "field 'JudgeImg'", ImageView.class);
    // ReturnView has a handler but no field, so the view is kept only in returnView.
    view = Utils.findRequiredView(source, R.id.ReturnView, "method 'ReturnViewClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ReturnViewClick();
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
    view = Utils.findRequiredView(source, R.id.JudgeView, "method 'JudgeViewClick'");
    judgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.JudgeViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.AgreementView, "method 'AgreementViewClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AgreementViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxyView, "method 'ysxyViewClick'");
    ysxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ysxyViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, which is what the countdown
    // thread checks before updating the label.
    target.TelephoneEdit = null;
    target.CodeEdit = null;
    target.PwEdit = null;
    target.EyeImg = null;
    target.GetCodeText = null;
    target.JudgeImg = null;

    // Removing the listeners stops the views from calling back into the activity.
    eyeImgView.setOnClickListener(null);
    eyeImgView = null;
    getCodeTextView.setOnClickListener(null);
    getCodeTextView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    completeTextView.setOnClickListener(null);
    completeTextView = null;
    judgeView.setOnClickListener(null);
    judgeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    ysxyView.setOnClickListener(null);
    ysxyView = null;
  }
}
