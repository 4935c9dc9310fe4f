/*
 * Binds MainActivity's pager, four tab icons and four tab labels, and routes clicks on four tab
 * containers to the one StyleClick handler. Each listener passes the clicked view, so StyleClick
 * picks the tab by its id. unbind clears the fields and listeners, and throws if it is called a
 * second time.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * This and the three fields below are held only so unbind can remove each container's listener.
   */
  private View homeView;

  private View taskView;

  private View customerView;

  private View meView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.MeViewPage = Utils.findRequiredViewAsType(source, R.id.MeViewPage, "field 'MeViewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.HomeView, "method 'StyleClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because StyleClick decides the tab from v.getId().
        target.StyleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TaskView, "method 'StyleClick'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StyleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.CustomerView, "method 'StyleClick'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StyleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.MeView, "method 'StyleClick'");
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StyleClick(v);
      }
    });
    // Array order Home, Task, Customer, Me gives indices 0 to 3, which switchTab uses alongside
    // the fragment list.
    target.imgs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.HomeImg, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.TaskImg, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.CustomerImg, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.MeImg, "field 'imgs'", ImageView.class));
    target.texts = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.HomeText, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.TaskText, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.CustomerText, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.MeText, "field 'texts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MeViewPage = null;
    target.imgs = null;
    target.texts = null;

    // Removing the listeners drops their hold on the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
