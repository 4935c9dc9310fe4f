/*
 * Binds FileImportActivity's title, back-icon and three preview-label fields. It also wires four
 * click targets (TxtView, WordView, ExcelView, left_button) to the activity's handlers. The click
 * containers are not stored on the activity; they are kept here only so unbind can detach their
 * listeners. unbind may run once: it clears the activity fields, removes every listener and throws
 * on a repeat call.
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

public class FileImportActivity_ViewBinding implements Unbinder {
  private FileImportActivity target;

  private View txtViewView;

  private View wordViewView;

  private View excelViewView;

  private View leftButtonView;

  @UiThread
  public FileImportActivity_ViewBinding(FileImportActivity target) {
    // With the decor view as root, the lookups need the content view to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileImportActivity_ViewBinding(final FileImportActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.TxtText = Utils.findRequiredViewAsType(source, R.id.TxtText, "field 'TxtText'", TextView.class);
    target.WordText = Utils.findRequiredViewAsType(source, R.id.WordText, "field 'WordText'", TextView.class);
    target.ExcelText = Utils.findRequiredViewAsType(source, R.id.ExcelText, "field 'ExcelText'", TextView.class);
    // TxtView is the clickable container, separate from the TxtText label filled in onCreate. Taps
    // on it reach TxtViewClick through a debouncing listener, so a double tap before the reset
    // runs starts the picker once.
    view = Utils.findRequiredView(source, R.id.TxtView, "method 'TxtViewClick'");
    txtViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TxtViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.WordView, "method 'WordViewClick'");
    wordViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.WordViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ExcelView, "method 'ExcelViewClick'");
    excelViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExcelViewClick();
      }
    });
    // left_button is a different id from the LButton image bound as a field, so the back tap is
    // taken from whichever view carries left_button.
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
    // target is read and nulled first, so a second unbind throws before touching any view.
    FileImportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.TxtText = null;
    target.WordText = null;
    target.ExcelText = null;

    // Each stored view has its listener removed, which drops the activity reference the anonymous
    // listeners captured.
    txtViewView.setOnClickListener(null);
    txtViewView = null;
    wordViewView.setOnClickListener(null);
    wordViewView = null;
    excelViewView.setOnClickListener(null);
    excelViewView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
