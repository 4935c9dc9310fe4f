/*
 * Looks up ProblemFeedbackActivity's views under a root view and stores them in its fields. It
 * also connects four clickable views to textClick, AddImgTextClick, SubmitTextClick and
 * left_buttonClick. unbind undoes both, and the clickable views are kept only so that it can
 * detach their listeners.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProblemFeedbackActivity target;

  private View textView;

  private View addImgTextView;

  private View submitTextView;

  private View leftButtonView;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    // Without a given root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or the view
    // has another type.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // text is both a field and a click target, so it is found once, cast for the field and kept in
    // textView for unbind.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textClick();
      }
    });
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.FeedbackEdit = Utils.findRequiredViewAsType(source, R.id.FeedbackEdit, "field 'FeedbackEdit'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    // AddImgText has a handler but no field, so only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.AddImgText, "method 'AddImgTextClick'");
    addImgTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddImgTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.SubmitText, "method 'SubmitTextClick'");
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SubmitTextClick();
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
    ProblemFeedbackActivity target = this.target;
    // A second call throws instead of reaching the already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.text = null;
    target.LButton = null;
    target.FeedbackEdit = null;
    target.gridView = null;

    // Each listener holds target, so removing them stops the views from keeping the activity
    // reachable.
    textView.setOnClickListener(null);
    textView = null;
    addImgTextView.setOnClickListener(null);
    addImgTextView = null;
    submitTextView.setOnClickListener(null);
    submitTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
