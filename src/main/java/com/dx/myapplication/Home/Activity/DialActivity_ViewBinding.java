/*
 * Binds a DialActivity's view fields and click handlers to views found under a root view, and
 * later releases them. The constructor looks up each required id, casts it into the matching
 * target field, and for five clickable views installs a DebouncingOnClickListener that forwards to
 * a handler method on the target. Those five views are kept in fields so unbind can detach their
 * listeners. unbind clears target first, so a second call throws IllegalStateException.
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

public class DialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private DialActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other view fields
   * below.
   */
  private View viewSuspendImg;

  private View viewUpperImg;

  private View viewStopItImg;

  private View viewLowerImg;

  private View viewLeftButton;

  @UiThread
  public DialActivity_ViewBinding(DialActivity target) {
    // The window's decor view is the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialActivity_ViewBinding(final DialActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what ButterKnife puts in its error when the id is missing or the
    // view has another type.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.TelephoneText = Utils.findRequiredViewAsType(source, R.id.TelephoneText, "field 'TelephoneText'", TextView.class);
    target.TelephoneNumText = Utils.findRequiredViewAsType(source, R.id.TelephoneNumText, "field 'TelephoneNumText'", TextView.class);
    target.StateText = Utils.findRequiredViewAsType(source, R.id.StateText, "field 'StateText'", TextView.class);
    // SuspendImg is both a field and a click target, so it is found once, cast into the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.SuspendImg, "field 'SuspendImg' and method 'SuspendImgClick'");
    target.SuspendImg = Utils.castView(view, R.id.SuspendImg, "field 'SuspendImg'", ImageView.class);
    viewSuspendImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SuspendImgClick();
      }
    });
    target.sb1Text = Utils.findRequiredViewAsType(source, R.id.sb1Text, "field 'sb1Text'", TextView.class);
    target.sb2Text = Utils.findRequiredViewAsType(source, R.id.sb2Text, "field 'sb2Text'", TextView.class);
    target.sb3Text = Utils.findRequiredViewAsType(source, R.id.sb3Text, "field 'sb3Text'", TextView.class);
    target.sb4Text = Utils.findRequiredViewAsType(source, R.id.sb4Text, "field 'sb4Text'", TextView.class);
    // UpperImg, StopItImg, LowerImg and left_button have no field on the target; only their
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.UpperImg, "method 'UpperImgClick'");
    viewUpperImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.UpperImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.StopItImg, "method 'StopItImgClick'");
    viewStopItImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StopItImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.LowerImg, "method 'LowerImgClick'");
    viewLowerImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LowerImgClick();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views.
    target.TitleText = null;
    target.LButton = null;
    target.TelephoneText = null;
    target.TelephoneNumText = null;
    target.StateText = null;
    target.SuspendImg = null;
    target.sb1Text = null;
    target.sb2Text = null;
    target.sb3Text = null;
    target.sb4Text = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the target.
    viewSuspendImg.setOnClickListener(null);
    viewSuspendImg = null;
    viewUpperImg.setOnClickListener(null);
    viewUpperImg = null;
    viewStopItImg.setOnClickListener(null);
    viewStopItImg = null;
    viewLowerImg.setOnClickListener(null);
    viewLowerImg = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
