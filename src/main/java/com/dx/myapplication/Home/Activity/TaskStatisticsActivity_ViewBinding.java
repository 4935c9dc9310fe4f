/*
 * Binds TaskStatisticsActivity to its views. It looks up each view by id under a root view and
 * assigns it to the matching activity field. It attaches debounced click listeners on the export
 * text, the date text and the back control, which forward to textClick, DeyTextClick and
 * left_buttonClick. The three clickable views are also kept here so unbind can detach their
 * listeners. Unbind nulls every field it set and may run only once.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class TaskStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private TaskStatisticsActivity target;

  private View viewText;

  private View viewDeyText;

  private View viewLeftButton;

  @UiThread
  public TaskStatisticsActivity_ViewBinding(TaskStatisticsActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskStatisticsActivity_ViewBinding(final TaskStatisticsActivity target, View source) {
    // Stored before any lookup so unbind can reach the activity, and the listeners below capture
    // the final parameter.
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // Fetched as a plain view first because the same widget serves as the text field and as the
    // export click target.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    viewText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textClick();
      }
    });
    // DeyText is both a field and the click target that opens the time pickers, so its view is
    // also kept in viewDeyText.
    view = Utils.findRequiredView(source, R.id.DeyText, "field 'DeyText' and method 'DeyTextClick'");
    target.DeyText = Utils.castView(view, R.id.DeyText, "field 'DeyText'", TextView.class);
    viewDeyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.DeyTextClick();
      }
    });
    // A missing id or a view of the wrong class makes these lookups throw, with the quoted field
    // name in the message.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chat1, "field 'mPieChart'", PieChart.class);
    target.DialNumText = Utils.findRequiredViewAsType(source, R.id.DialNumText, "field 'DialNumText'", TextView.class);
    target.OnRateText = Utils.findRequiredViewAsType(source, R.id.OnRateText, "field 'OnRateText'", TextView.class);
    target.ConnectedText = Utils.findRequiredViewAsType(source, R.id.ConnectedText, "field 'ConnectedText'", TextView.class);
    target.NotConnectedText = Utils.findRequiredViewAsType(source, R.id.NotConnectedText, "field 'NotConnectedText'", TextView.class);
    target.TaskNumText = Utils.findRequiredViewAsType(source, R.id.TaskNumText, "field 'TaskNumText'", TextView.class);
    target.CompleteTheTaskText = Utils.findRequiredViewAsType(source, R.id.CompleteTheTaskText, "field 'CompleteTheTaskText'", TextView.class);
    target.UnfinishedTaskText = Utils.findRequiredViewAsType(source, R.id.UnfinishedTaskText, "field 'UnfinishedTaskText'", TextView.class);
    target.TaskCompletionRateText = Utils.findRequiredViewAsType(source, R.id.TaskCompletionRateText, "field 'TaskCompletionRateText'", TextView.class);
    target.IntendedCustomersText = Utils.findRequiredViewAsType(source, R.id.IntendedCustomersText, "field 'IntendedCustomersText'", TextView.class);
    target.SMSTaskText = Utils.findRequiredViewAsType(source, R.id.SMSTaskText, "field 'SMSTaskText'", TextView.class);
    target.SMSCompleteTheTaskText = Utils.findRequiredViewAsType(source, R.id.SMSCompleteTheTaskText, "field 'SMSCompleteTheTaskText'", TextView.class);
    target.SMSUnfinishedTaskText = Utils.findRequiredViewAsType(source, R.id.SMSUnfinishedTaskText, "field 'SMSUnfinishedTaskText'", TextView.class);
    target.SMSTaskCompletionRateText = Utils.findRequiredViewAsType(source, R.id.SMSTaskCompletionRateText, "field 'SMSTaskCompletionRateText'", TextView.class);
    target.SMSIntendedCustomersText = Utils.findRequiredViewAsType(source, R.id.SMSIntendedCustomersText, "field 'SMSIntendedCustomersText'", TextView.class);
    // left_button is bound only for its click; no field holds it, so viewLeftButton is the only
    // reference kept.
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
    TaskStatisticsActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partial failure below leaves the binding marked as
    // used.
    this.target = null;

    // Every field assigned in the constructor is reset here, so the activity holds no view
    // references after unbind.
    target.TitleText = null;
    target.LButton = null;
    target.text = null;
    target.DeyText = null;
    target.mBarChart = null;
    target.mPieChart = null;
    target.DialNumText = null;
    target.OnRateText = null;
    target.ConnectedText = null;
    target.NotConnectedText = null;
    target.TaskNumText = null;
    target.CompleteTheTaskText = null;
    target.UnfinishedTaskText = null;
    target.TaskCompletionRateText = null;
    target.IntendedCustomersText = null;
    target.SMSTaskText = null;
    target.SMSCompleteTheTaskText = null;
    target.SMSUnfinishedTaskText = null;
    target.SMSTaskCompletionRateText = null;
    target.SMSIntendedCustomersText = null;

    // Detaching the listeners removes their captured references to the activity; each view
    // reference is then dropped.
    viewText.setOnClickListener(null);
    viewText = null;
    viewDeyText.setOnClickListener(null);
    viewDeyText = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
