/*
 * Wires a DialingIntervalActivity to its layout. The constructor looks up each required view by id
 * and stores it into the activity's fields, and for clickable views it attaches a listener that
 * forwards to the matching handler method on the activity. Views that carry only a click handler
 * are also kept in this object's own fields, so unbind can later detach their listeners. unbind
 * clears the activity's fields and every listener and works only once. Construction must run on
 * the UI thread after the activity's content view exists, because lookups search its window.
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

public class DialingIntervalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is also the marker that the bindings were
   * already cleared.
   */
  private DialingIntervalActivity target;

  /**
   * Each of these View fields keeps a view that was given a click listener, so unbind can remove
   * that listener; nothing else reads them.
   */
  private View singleChoice1View;

  private View singleChoice2View;

  private View fixedReduceView;

  private View fixedAddView;

  private View randomUpperReduceView;

  private View randomUpperAddView;

  private View randomLowerReduceView;

  private View randomLowerAddView;

  private View leftButtonView;

  @UiThread
  public DialingIntervalActivity_ViewBinding(DialingIntervalActivity target) {
    // Uses the activity's whole decor view as the search root, so every bound id only has to exist
    // somewhere in the window once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialingIntervalActivity_ViewBinding(final DialingIntervalActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup: it is found with findRequiredView, cast when the activity
    // also keeps a field for it, then stored and given a listener.
    View view;
    // If the id is missing or the view is not of the given class, the lookup fails with an
    // exception whose message uses the description string.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.FixedText = Utils.findRequiredViewAsType(source, R.id.FixedText, "field 'FixedText'", TextView.class);
    // SingleChoice1Img is both a field and a click target, so it is found once as a plain View and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.SingleChoice1Img, "field 'SingleChoice1Img' and method 'SingleChoice1ImgClick'");
    target.SingleChoice1Img = Utils.castView(view, R.id.SingleChoice1Img, "field 'SingleChoice1Img'", ImageView.class);
    singleChoice1View = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SingleChoice1ImgClick();
      }
    });
    target.FixedTimeText = Utils.findRequiredViewAsType(source, R.id.FixedTimeText, "field 'FixedTimeText'", TextView.class);
    target.RandomText = Utils.findRequiredViewAsType(source, R.id.RandomText, "field 'RandomText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SingleChoice2Img, "field 'SingleChoice2Img' and method 'SingleChoice2ImgClick'");
    target.SingleChoice2Img = Utils.castView(view, R.id.SingleChoice2Img, "field 'SingleChoice2Img'", ImageView.class);
    singleChoice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SingleChoice2ImgClick();
      }
    });
    target.RandomUpperText = Utils.findRequiredViewAsType(source, R.id.RandomUpperText, "field 'RandomUpperText'", TextView.class);
    target.RandomLowerText = Utils.findRequiredViewAsType(source, R.id.RandomLowerText, "field 'RandomLowerText'", TextView.class);
    // AView and BView are bound as plain View with no cast, so any view type at those ids is
    // accepted.
    target.AView = Utils.findRequiredView(source, R.id.AView, "field 'AView'");
    target.BView = Utils.findRequiredView(source, R.id.BView, "field 'BView'");
    // From here on, views are bound only for their click handlers; the activity keeps no field for
    // them, so this object holds the only reference.
    view = Utils.findRequiredView(source, R.id.FixedReduceImg, "method 'FixedReduceImgClick'");
    fixedReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.FixedReduceImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.FixedAddImg, "method 'FixedAddImgClick'");
    fixedAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.FixedAddImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.RandomUpperReduceImg, "method 'RandomUpperReduceImgClick'");
    randomUpperReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RandomUpperReduceImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.RandomUpperAddImg, "method 'RandomUpperAddImgClick'");
    randomUpperAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RandomUpperAddImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.RandomLowerReduceImg, "method 'RandomLowerReduceImgClick'");
    randomLowerReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RandomLowerReduceImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.RandomLowerAddImg, "method 'RandomLowerAddImgClick'");
    randomLowerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RandomLowerAddImgClick();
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
    DialingIntervalActivity target = this.target;
    // Makes unbind single use: the first call nulls target, and a second call throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so code that touches them after
    // unbinding gets a NullPointerException.
    target.TitleText = null;
    target.LButton = null;
    target.FixedText = null;
    target.SingleChoice1Img = null;
    target.FixedTimeText = null;
    target.RandomText = null;
    target.SingleChoice2Img = null;
    target.RandomUpperText = null;
    target.RandomLowerText = null;
    target.AView = null;
    target.BView = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from its views.
    singleChoice1View.setOnClickListener(null);
    singleChoice1View = null;
    singleChoice2View.setOnClickListener(null);
    singleChoice2View = null;
    fixedReduceView.setOnClickListener(null);
    fixedReduceView = null;
    fixedAddView.setOnClickListener(null);
    fixedAddView = null;
    randomUpperReduceView.setOnClickListener(null);
    randomUpperReduceView = null;
    randomUpperAddView.setOnClickListener(null);
    randomUpperAddView = null;
    randomLowerReduceView.setOnClickListener(null);
    randomLowerReduceView = null;
    randomLowerAddView.setOnClickListener(null);
    randomLowerAddView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
