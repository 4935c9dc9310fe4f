/*
 * Connects an ImportSucceededActivity to its inflated layout. The constructor looks up five views
 * into the activity's fields and puts click listeners on four views, each of which calls one of
 * the activity's handlers. It keeps those four views so unbind can detach them. A lookup fails at
 * once with an exception naming the field or method when an id is missing or of the wrong type,
 * and unbind can be run only once.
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

/**
 * Binds ImportSucceededActivity's views and click handlers; ImportSucceededActivity2 uses it too.
 */
public class ImportSucceededActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ImportSucceededActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; JxText, PreservationText and
   * left_button have no field on the activity.
   */
  private View jxTextView;

  private View templateTextView;

  private View preservationTextView;

  private View leftButtonView;

  @UiThread
  public ImportSucceededActivity_ViewBinding(ImportSucceededActivity target) {
    // Looks up views in the whole window, so it works only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportSucceededActivity_ViewBinding(final ImportSucceededActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.NumText = Utils.findRequiredViewAsType(source, R.id.NumText, "field 'NumText'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // One lookup serves both the field and the click handler, and castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.TemplateText, "field 'TemplateText' and method 'TemplateTextClick'");
    target.TemplateText = Utils.castView(view, R.id.TemplateText, "field 'TemplateText'", TextView.class);
    templateTextView = view;
    // Debounced: a second tap that arrives before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TemplateTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.JxText, "method 'JxTextClick'");
    jxTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.JxTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.PreservationText, "method 'PreservationTextClick'");
    preservationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PreservationTextClick();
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
    ImportSucceededActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.NumText = null;
    target.listview = null;
    target.TemplateText = null;

    templateTextView.setOnClickListener(null);
    templateTextView = null;
    jxTextView.setOnClickListener(null);
    jxTextView = null;
    preservationTextView.setOnClickListener(null);
    preservationTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
