/*
 * Binds a CommonProblemContentActivity to its layout. The constructor looks up five required views
 * by id, assigns them to the activity's fields, and wires the left button to left_buttonClick
 * through a debouncing listener. unbind clears those fields, removes the listener, and can run
 * only once, because a second call finds the target already null and throws.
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

public class CommonProblemContentActivity_ViewBinding implements Unbinder {
  private CommonProblemContentActivity target;

  private View viewLeftButton;

  @UiThread
  public CommonProblemContentActivity_ViewBinding(CommonProblemContentActivity target) {
    // Uses the activity's decor view as the search root, so the whole window layout is searched
    // for each required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemContentActivity_ViewBinding(final CommonProblemContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.CommonProblemText = Utils.findRequiredViewAsType(source, R.id.CommonProblemText, "field 'CommonProblemText'", TextView.class);
    target.ContentText = Utils.findRequiredViewAsType(source, R.id.ContentText, "field 'ContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    // The view is kept because the click listener is the only link to it, and unbind must set that
    // listener back to null.
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left_buttonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so the binding reads as cleared even while the field resets
    // below are still running.
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.listview = null;
    target.CommonProblemText = null;
    target.ContentText = null;

    // Removes the listener so the view no longer calls back into the finished activity.
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
