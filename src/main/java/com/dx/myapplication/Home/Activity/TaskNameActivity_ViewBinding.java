/*
 * Binds TaskNameActivity to its views. It looks up each view by id under a root view, stores the
 * views into the activity's fields, and attaches debounced click listeners that forward to
 * textClick and left_buttonClick. The clickable views are also kept here so unbind can detach
 * their listeners. Unbind clears the activity's fields and may run only once.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class TaskNameActivity_ViewBinding implements Unbinder {
  private TaskNameActivity target;

  private View viewText;

  private View viewLeftButton;

  @UiThread
  public TaskNameActivity_ViewBinding(TaskNameActivity target) {
    // Searches the whole window hierarchy from the decor view, so the activity's content must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskNameActivity_ViewBinding(final TaskNameActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // The text view is fetched once and used both as a field and as a click target, which is why
    // it is also kept in viewText.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    viewText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textClick();
      }
    });
    // No field exists for left_button, so the view is kept only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    viewLeftButton = view;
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
    TaskNameActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.text = null;

    // Removing the listeners drops their captured references to the activity along with the view
    // references.
    viewText.setOnClickListener(null);
    viewText = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
