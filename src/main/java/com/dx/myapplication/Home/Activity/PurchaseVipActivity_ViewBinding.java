/*
 * Connects PurchaseVipActivity's fields and click methods to views: title, back image and grid as
 * plain fields. The two payment icons serve as both fields and click targets, and there are back
 * and payment clicks. unbind clears fields and listeners and may run only once.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class PurchaseVipActivity_ViewBinding implements Unbinder {
  private PurchaseVipActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View zfbZfView;

  private View wxZfView;

  private View leftButton;

  private View paymentText;

  @UiThread
  public PurchaseVipActivity_ViewBinding(final PurchaseVipActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseVipActivity_ViewBinding(final PurchaseVipActivity target, View source) {
    this.target = target;

    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'",  TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'",  ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",  RecyclerView.class);
    View view;
    // One lookup serves both the field and the click; castView then checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ZfbZfImg, "field 'ZfbZfImg' and method 'ZfbZfImgClick'");
    target.ZfbZfImg = Utils.castView(view, R.id.ZfbZfImg, "field 'ZfbZfImg'",  ImageView.class);
    this.zfbZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ZfbZfImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.WxZfImg, "field 'WxZfImg' and method 'WxZfImgClick'");
    target.WxZfImg = Utils.castView(view, R.id.WxZfImg, "field 'WxZfImg'",  ImageView.class);
    this.wxZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.WxZfImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    this.leftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.left_buttonClick();
      }
    });
    // PaymentText is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.PaymentText, "method 'PaymentTextClick'");
    this.paymentText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.PaymentTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseVipActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.recyclerView = null;
    target.ZfbZfImg = null;
    target.WxZfImg = null;

    // Detaching the listeners stops the views from calling into the released activity.
    zfbZfView.setOnClickListener(null);
    zfbZfView = null;
    wxZfView.setOnClickListener(null);
    wxZfView = null;
    leftButton.setOnClickListener(null);
    leftButton = null;
    paymentText.setOnClickListener(null);
    paymentText = null;
  }
}
