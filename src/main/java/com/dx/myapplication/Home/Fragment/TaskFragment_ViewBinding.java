/*
 * Binds TaskFragment's annotated view fields to views found in the inflated layout and wires six
 * click targets to the fragment's handlers, then undoes all of it in unbind. Each click goes
 * through DebouncingOnClickListener, so rapid repeat taps reach the handler once.
 */
package com.dx.myapplication.Home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. ScreenTimeImg, ScreenStateImg
   * and SingleCallView have no field on the fragment at all.
   */
  private View bulkDialingTextView;

  private View massSmsTextView;

  private View singleCallView;

  private View startTextView;

  private View screenTimeImgView;

  private View screenStateImgView;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the layout lacks the id or the view has a
    // different type.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.TaskSearchEdit = Utils.findRequiredViewAsType(source, R.id.TaskSearchEdit, "field 'TaskSearchEdit'", EditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.BulkDialingText, "field 'BulkDialingText' and method 'BulkDialingTextClick'");
    target.BulkDialingText = Utils.castView(view, R.id.BulkDialingText, "field 'BulkDialingText'", TextView.class);
    bulkDialingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BulkDialingTextClick();
      }
    });
    // SingleCallText is bound only as a field. Its click handler is wired to the separate
    // SingleCallView id further down.
    target.SingleCallText = Utils.findRequiredViewAsType(source, R.id.SingleCallText, "field 'SingleCallText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.MassSMSText, "field 'MassSMSText' and method 'MassSMSTextClick'");
    target.MassSMSText = Utils.castView(view, R.id.MassSMSText, "field 'MassSMSText'", TextView.class);
    massSmsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MassSMSTextClick();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.StartText, "field 'StartText' and method 'StartTextClick'");
    target.StartText = Utils.castView(view, R.id.StartText, "field 'StartText'", TextView.class);
    startTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StartTextClick();
      }
    });
    // The picker and state icons get listeners but no fragment field.
    view = Utils.findRequiredView(source, R.id.ScreenTimeImg, "method 'ScreenTimeImgClick'");
    screenTimeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ScreenTimeImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ScreenStateImg, "method 'ScreenStateImgClick'");
    screenStateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ScreenStateImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.SingleCallView, "method 'SingleCallViewClick'");
    singleCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SingleCallViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, reloadData's null check on StartText makes any late callback
    // return without loading.
    target.TitleText = null;
    target.TaskSearchEdit = null;
    target.smartRefreshLayout = null;
    target.BulkDialingText = null;
    target.SingleCallText = null;
    target.MassSMSText = null;
    target.listview = null;
    target.StartText = null;

    // Removing the listeners stops a click after unbind from calling into a fragment whose views
    // are gone.
    bulkDialingTextView.setOnClickListener(null);
    bulkDialingTextView = null;
    massSmsTextView.setOnClickListener(null);
    massSmsTextView = null;
    startTextView.setOnClickListener(null);
    startTextView = null;
    screenTimeImgView.setOnClickListener(null);
    screenTimeImgView = null;
    screenStateImgView.setOnClickListener(null);
    screenStateImgView = null;
    singleCallView.setOnClickListener(null);
    singleCallView = null;
  }
}
