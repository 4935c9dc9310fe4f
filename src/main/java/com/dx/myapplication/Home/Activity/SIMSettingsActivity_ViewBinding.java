/*
 * Binds SIMSettingsActivity's five view fields by id and routes taps on left_button to
 * left_buttonClick through a debouncing listener. unbind clears those fields and the listener, and
 * throws if it runs a second time.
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
import com.dx.myapplication.View.SlideView;

public class SIMSettingsActivity_ViewBinding implements Unbinder {
  private SIMSettingsActivity target;

  private View leftButtonView;

  @UiThread
  public SIMSettingsActivity_ViewBinding(SIMSettingsActivity target) {
    // Uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SIMSettingsActivity_ViewBinding(final SIMSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the given description if the view is missing or has another type.
    target.SIMChoiceList = Utils.findRequiredViewAsType(source, R.id.SIMChoiceList, "field 'SIMChoiceList'", ListView.class);
    target.DoubleList = Utils.findRequiredViewAsType(source, R.id.DoubleList, "field 'DoubleList'", ListView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.mSlideView, "field 'mSlideView'", SlideView.class);
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // left_button has no field in the activity. Only this binder keeps the view, so unbind can
    // remove its listener.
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
    SIMSettingsActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SIMChoiceList = null;
    target.DoubleList = null;
    target.mSlideView = null;
    target.TitleText = null;
    target.LButton = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
