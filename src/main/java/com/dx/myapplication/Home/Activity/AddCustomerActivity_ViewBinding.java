/*
 * Connects AddCustomerActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each view by id and fails if one is missing or of the wrong type. It
 * wires jbxxText and gjjlText to StyleClick and left_button to left_buttonClick through debouncing
 * listeners, keeping each clicked view so the listener can be removed later. unbind clears the
 * activity's fields and those listeners, and only the first call succeeds.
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

public class AddCustomerActivity_ViewBinding implements Unbinder {
  private AddCustomerActivity target;

  private View viewJbxxText;

  private View viewGjjlText;

  private View viewLeftButton;

  @UiThread
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    // With no root given, the search starts from the activity window's decor view, which covers
    // its whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.MeViewPage = Utils.findRequiredViewAsType(source, R.id.MeViewPage, "field 'MeViewPage'", ViewPager.class);
    // jbxxText is looked up twice: here for its click listener, and again below as part of the
    // lable array.
    view = Utils.findRequiredView(source, R.id.jbxxText, "method 'StyleClick'");
    viewJbxxText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StyleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gjjlText, "method 'StyleClick'");
    viewGjjlText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StyleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left_buttonClick();
      }
    });
    // The array order follows the ids in @BindViews, jbxxText then gjjlText, which matches the tab
    // index that StyleClick computes.
    target.lable = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.jbxxText, "field 'lable'", TextView.class), Utils.findRequiredViewAsType(source, R.id.gjjlText, "field 'lable'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.MeViewPage = null;
    target.lable = null;

    // Removing the listeners drops their reference to the activity, so the views no longer hold it
    // after unbinding.
    viewJbxxText.setOnClickListener(null);
    viewJbxxText = null;
    viewGjjlText.setOnClickListener(null);
    viewGjjlText = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
