/*
 * Connects RecordsOfConsumptionActivity's title, back icon, refresh layout and list view, and its
 * back-button click. unbind releases them, and it may run only once.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordsOfConsumptionActivity_ViewBinding implements Unbinder {
  private RecordsOfConsumptionActivity target;

  private View leftButton;

  @UiThread
  public RecordsOfConsumptionActivity_ViewBinding(final RecordsOfConsumptionActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public RecordsOfConsumptionActivity_ViewBinding(final RecordsOfConsumptionActivity target,
      View source) {
    this.target = target;

    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'",  TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'",  ImageView.class);
    // Throws if the view is missing or not a SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'",  SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'",  ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    this.leftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.left_buttonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsOfConsumptionActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.smartRefreshLayout = null;
    target.listview = null;

    // Detaching the listener stops the button from calling into the released activity.
    leftButton.setOnClickListener(null);
    leftButton = null;
  }
}
