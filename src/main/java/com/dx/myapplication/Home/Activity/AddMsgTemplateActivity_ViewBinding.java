/*
 * Connects AddMsgTemplateActivity's fields and click handlers to its layout's views. The
 * constructor finds each view by id and fails on one that is missing or of the wrong type. It
 * binds text both as a field and to textClick, and binds left_button to left_buttonClick. unbind
 * clears the fields and both listeners, and only the first call succeeds.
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

public class AddMsgTemplateActivity_ViewBinding implements Unbinder {
  private AddMsgTemplateActivity target;

  private View textView;

  private View leftButtonView;

  @UiThread
  public AddMsgTemplateActivity_ViewBinding(AddMsgTemplateActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMsgTemplateActivity_ViewBinding(final AddMsgTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // One lookup serves both the field and the click handler. The same view is cast to TextView
    // for the field and kept in textView so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textClick();
      }
    });
    target.ContentEdit = Utils.findRequiredViewAsType(source, R.id.ContentEdit, "field 'ContentEdit'", EditText.class);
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
    AddMsgTemplateActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.text = null;
    target.ContentEdit = null;

    // Clearing the listeners drops their reference to the activity once unbound.
    textView.setOnClickListener(null);
    textView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
