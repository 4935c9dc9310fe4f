/*
 * Connects a PlatformMsgActivity to its layout: five views go into fields, and seven views get
 * debounced click listeners. Four of the fields and four of the handlers belong to
 * MsgActivityBase. The fields are package-private, which works because both classes share a
 * package. SurplusText and the mail-list, purchase and save handlers belong to PlatformMsgActivity
 * itself. Each listener view is kept so unbind can detach it, and unbind also nulls every bound
 * field, the inherited ones included.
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

/**
 * Binds PlatformMsgActivity's views and click handlers.
 */
public class PlatformMsgActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding has already been used up.
   */
  private PlatformMsgActivity target;

  /**
   * None of these seven views has a field on the activity; they are kept only for unbind.
   */
  private View fileView;

  private View mailListView;

  private View copyView;

  private View choiceTextView;

  private View purchaseTextView;

  private View preservationTextView;

  private View leftButtonView;

  @UiThread
  public PlatformMsgActivity_ViewBinding(PlatformMsgActivity target) {
    // Looks up views in the whole window, so the layout must already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformMsgActivity_ViewBinding(final PlatformMsgActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.sjhView = Utils.findRequiredViewAsType(source, R.id.sjhView, "field 'sjhView'", TextView.class);
    target.SurplusText = Utils.findRequiredViewAsType(source, R.id.SurplusText, "field 'SurplusText'", TextView.class);
    target.ShortMessageEdit = Utils.findRequiredViewAsType(source, R.id.ShortMessageEdit, "field 'ShortMessageEdit'", TextView.class);
    // The description string is used only in the exception thrown when this id is missing.
    view = Utils.findRequiredView(source, R.id.FileView, "method 'FileViewCilck'");
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.FileViewCilck();
      }
    });
    // This handler belongs to PlatformMsgActivity and opens the address-book import, while
    // LocalMsgActivity opens a dialog for the same id.
    view = Utils.findRequiredView(source, R.id.MailListView, "method 'MailListViewClick'");
    mailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MailListViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CopyView, "method 'CopyViewClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CopyViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ChoiceText, "method 'ChoiceTextClick'");
    choiceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChoiceTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.PurchaseText, "method 'PurchaseTextClick'");
    purchaseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PurchaseTextClick();
      }
    });
    // Calls the subclass's save, which checks the SMS credit before asking for a task name.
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
    PlatformMsgActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;
    target.sjhView = null;
    target.SurplusText = null;
    target.ShortMessageEdit = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    fileView.setOnClickListener(null);
    fileView = null;
    mailListView.setOnClickListener(null);
    mailListView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    choiceTextView.setOnClickListener(null);
    choiceTextView = null;
    purchaseTextView.setOnClickListener(null);
    purchaseTextView = null;
    preservationTextView.setOnClickListener(null);
    preservationTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
