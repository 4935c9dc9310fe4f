/*
 * Connects PurchaseActivity's fields and click methods to views. The constructor finds each
 * required view in the source tree and assigns the single views and the two three-element arrays.
 * It wraps each clickable view in a DebouncingOnClickListener that calls the matching activity
 * method. unbind reverses all of this and may run only once per binding.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already released.
   */
  private PurchaseActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View aView;

  private View bView;

  private View cView;

  private View zfbZfView;

  private View wxZfView;

  private View completeText;

  private View leftButton;

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target) {
    // Uses the decor view, so lookups search the whole window; the layout must already be set when
    // this runs.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or of another type, and the error names the field.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'",  TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'",  ImageView.class);
    target.ZfbZfImg = Utils.findRequiredViewAsType(source, R.id.ZfbZfImg, "field 'ZfbZfImg'",  ImageView.class);
    target.WxZfImg = Utils.findRequiredViewAsType(source, R.id.WxZfImg, "field 'WxZfImg'",  ImageView.class);
    target.PaymentText = Utils.findRequiredViewAsType(source, R.id.PaymentText, "field 'PaymentText'",  TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.AView, "method 'AViewClick'");
    this.aView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.AViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.BView, "method 'BView'");
    this.bView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.BView();
      }
    });
    view = Utils.findRequiredView(source, R.id.CView, "method 'CView'");
    this.cView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ZfbZfView, "method 'ZfbZfViewClick'");
    this.zfbZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ZfbZfViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.WxZfView, "method 'WxZfViewClick'");
    this.wxZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.WxZfViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CompleteText, "method 'CompleteTextClick'");
    this.completeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CompleteTextClick();
      }
    });
    // left_button is a different id from LButton, so the back click target need not be the back
    // image.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    this.leftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.left_buttonClick();
      }
    });
    // A, B, C order must match the indexes 0, 1, 2 that selectPlan uses for the plan list.
    target.RmbText = Utils.arrayOf(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.ARmbText, "field 'RmbText'",  TextView.class),
        Utils.findRequiredViewAsType(source, R.id.BRmbText, "field 'RmbText'",  TextView.class),
        Utils.findRequiredViewAsType(source, R.id.CRmbText, "field 'RmbText'",  TextView.class)});
    target.NumText = Utils.arrayOf(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.ANumText, "field 'NumText'",  TextView.class),
        Utils.findRequiredViewAsType(source, R.id.BNumText, "field 'NumText'",  TextView.class),
        Utils.findRequiredViewAsType(source, R.id.CNumText, "field 'NumText'",  TextView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.ZfbZfImg = null;
    target.WxZfImg = null;
    target.PaymentText = null;
    target.RmbText = null;
    target.NumText = null;

    // Listeners are detached so the views stop referencing the released activity.
    aView.setOnClickListener(null);
    aView = null;
    bView.setOnClickListener(null);
    bView = null;
    cView.setOnClickListener(null);
    cView = null;
    zfbZfView.setOnClickListener(null);
    zfbZfView = null;
    wxZfView.setOnClickListener(null);
    wxZfView = null;
    completeText.setOnClickListener(null);
    completeText = null;
    leftButton.setOnClickListener(null);
    leftButton = null;
  }
}
