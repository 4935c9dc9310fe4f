/*
 * Binds BulkDialingActivity's title and back-icon fields and routes clicks on four views
 * (FileView, MailListView, CopyView and left_button) to the activity's matching handlers. Each
 * clickable view is kept in its own field only so that unbind can detach its listener. With the
 * decor-view constructor, construction must follow setContentView, because every lookup throws on
 * a missing or mistyped view.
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

public class BulkDialingActivity_ViewBinding implements Unbinder {
  private BulkDialingActivity target;

  /**
   * Held only for unbind; the other three view fields play the same role.
   */
  private View fileView;

  private View mailListView;

  private View copyView;

  private View leftButtonView;

  @UiThread
  public BulkDialingActivity_ViewBinding(BulkDialingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BulkDialingActivity_ViewBinding(final BulkDialingActivity target, View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // The same local variable is reused for each clickable view. The field assignment right after
    // each lookup is what keeps the view reachable for unbind.
    view = Utils.findRequiredView(source, R.id.FileView, "method 'FileViewClick'");
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.FileViewClick();
      }
    });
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
    BulkDialingActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.LButton = null;

    // Detaching each listener drops the anonymous class's reference to the activity.
    fileView.setOnClickListener(null);
    fileView = null;
    mailListView.setOnClickListener(null);
    mailListView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
