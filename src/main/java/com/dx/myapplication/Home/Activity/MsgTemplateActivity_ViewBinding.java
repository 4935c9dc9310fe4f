/*
 * Binds MsgTemplateActivity's title, back icon, action text, refresh layout and list, and routes
 * clicks on the action text and back button to its handlers. The action text is both a field and a
 * click source, so it is looked up once and used for both. unbind clears the fields and listeners,
 * and throws if it is called a second time.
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

public class MsgTemplateActivity_ViewBinding implements Unbinder {
  private MsgTemplateActivity target;

  /**
   * This and leftButtonView are held only so unbind can remove their listeners.
   */
  private View textView;

  private View leftButtonView;

  @UiThread
  public MsgTemplateActivity_ViewBinding(MsgTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgTemplateActivity_ViewBinding(final MsgTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // Found once as a plain View, then cast for the field; the cast throws if it is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // left_button has a handler but no activity field.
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
    MsgTemplateActivity target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.text = null;
    target.smartRefreshLayout = null;
    target.listview = null;

    // Clearing the listeners drops their hold on the activity.
    textView.setOnClickListener(null);
    textView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
