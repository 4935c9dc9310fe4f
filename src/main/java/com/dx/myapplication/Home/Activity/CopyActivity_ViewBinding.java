/*
 * Binds a CopyActivity to its layout. The constructor fills four view fields and attaches
 * debouncing click listeners to two views: the text view, which triggers the import, and the left
 * button. unbind clears the fields and both listeners, and it throws if called a second time.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class CopyActivity_ViewBinding implements Unbinder {
  private CopyActivity target;

  private View viewText;

  private View viewLeftButton;

  @UiThread
  public CopyActivity_ViewBinding(CopyActivity target) {
    // The decor view is the search root, so every id is resolved within the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyActivity_ViewBinding(final CopyActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // Because this view is both a bound field and a click target, it is found once as a plain View
    // and then cast into the field.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    // castView checks that the view found is a TextView before assigning it. The error description
    // names the field.
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    // Kept so that unbind can remove this listener later. The TextView field on the activity is
    // cleared separately.
    viewText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick();
      }
    });
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.CopyEdit = Utils.findRequiredViewAsType(source, R.id.CopyEdit, "field 'CopyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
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
    CopyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.TitleText = null;
    target.text = null;
    target.LButton = null;
    target.CopyEdit = null;

    // Both listeners are removed so neither view keeps a reference back to the activity.
    viewText.setOnClickListener(null);
    viewText = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
