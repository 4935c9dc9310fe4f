/*
 * Binds the document picker screen's views to the activity's fields and attaches its three click
 * handlers, then releases them on unbind. Views are looked up by id in the source tree, which
 * defaults to the window's decor view. The three clicked views are kept so unbind can detach their
 * listeners. A lookup of a missing required view fails with an error naming the field or method,
 * and a second unbind throws because target is already null.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it to mark the binding as released.
   */
  private SelectDocumentActivity target;

  private View textView;

  private View selectDocumentTextView;

  private View leftButtonView;

  @UiThread
  public SelectDocumentActivity_ViewBinding(SelectDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDocumentActivity_ViewBinding(final SelectDocumentActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // The "text" view is both a bound field and a click target, so one lookup serves both: it is
    // cast to TextView for the field, then used for the listener.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a double
    // tap on import calls textClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textClick();
      }
    });
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.EtSearch = Utils.findRequiredViewAsType(source, R.id.EtSearch, "field 'EtSearch'", EditText.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view is needed only for its click, so it is stored here but not on the activity.
    view = Utils.findRequiredView(source, R.id.SelectDocumentText, "method 'SelectDocumentTextClick'");
    selectDocumentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SelectDocumentTextClick();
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
    SelectDocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything means a repeated call throws at the check above
    // rather than repeating the work.
    this.target = null;

    target.TitleText = null;
    target.text = null;
    target.LButton = null;
    target.EtSearch = null;
    target.sortListView = null;
    target.smartRefreshLayout = null;

    // Removing the listeners releases the anonymous classes, which hold the activity.
    textView.setOnClickListener(null);
    textView = null;
    selectDocumentTextView.setOnClickListener(null);
    selectDocumentTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
