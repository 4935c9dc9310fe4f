/*
 * Connects CustomerFragment to its layout: the constructor looks up four view fields and attaches
 * debounced click listeners that call ScreenTimeImgClick, ScreenStateImgClick and AddTextClick,
 * and unbind reverses all of it. Each lookup throws if its id is missing or the view has the wrong
 * type.
 */
package com.dx.myapplication.Home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  /**
   * The three clicked views are kept only so unbind can remove their listeners, since the fragment
   * does not hold them.
   */
  private View screenTimeView;

  private View screenStateView;

  private View addTextView;

  @UiThread
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.TaskSearchEdit = Utils.findRequiredViewAsType(source, R.id.TaskSearchEdit, "field 'TaskSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ScreenTimeImg, "method 'ScreenTimeImgClick'");
    screenTimeView = view;
    // Debouncing drops a click that follows another too quickly, so a double tap opens one picker
    // or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ScreenTimeImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ScreenStateImg, "method 'ScreenStateImgClick'");
    screenStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ScreenStateImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.AddText, "method 'AddTextClick'");
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFragment target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.smartRefreshLayout = null;
    target.listview = null;
    target.TaskSearchEdit = null;

    // Removing the listeners drops the views' hold on the fragment, which the anonymous listener
    // classes reference.
    screenTimeView.setOnClickListener(null);
    screenTimeView = null;
    screenStateView.setOnClickListener(null);
    screenStateView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
  }
}
