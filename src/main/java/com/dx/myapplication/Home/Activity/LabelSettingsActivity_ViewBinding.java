/*
 * Connects a LabelSettingsActivity to its layout. Five views go into the activity's fields, and
 * the add text and the back button get click listeners that call textClick and left_buttonClick.
 * unbind clears all of this, once.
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

public class LabelSettingsActivity_ViewBinding implements Unbinder {
  private LabelSettingsActivity target;

  /**
   * Kept only so unbind can detach the listeners; left_button has no field on the activity.
   */
  private View textView;

  private View leftButtonView;

  @UiThread
  public LabelSettingsActivity_ViewBinding(LabelSettingsActivity target) {
    // Looks up views in the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelSettingsActivity_ViewBinding(final LabelSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // The add text is both a field and a click target, found with a single lookup.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textClick();
      }
    });
    // A missing or wrongly typed view throws here, with the field named in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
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
    LabelSettingsActivity target = this.target;
    // Calling unbind twice throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.text = null;
    target.smartRefreshLayout = null;
    target.listview = null;

    // The listeners are removed as well, so the views no longer point back at the activity.
    textView.setOnClickListener(null);
    textView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
