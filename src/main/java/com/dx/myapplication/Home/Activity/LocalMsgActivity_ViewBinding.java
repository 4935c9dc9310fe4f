/*
 * Wires a LocalMsgActivity's view fields and click handlers to the views under a root view, and
 * undoes that wiring in unbind. The two-argument constructor looks up seven views by id and stores
 * them in the activity's fields. It then attaches debounced click listeners to six more views,
 * each forwarding to one handler method on the activity. Each clickable view is kept in a private
 * field so unbind can detach its listener, and unbind works only once because it clears target.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;
import com.dx.myapplication.View.SlideView;

public class LocalMsgActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private LocalMsgActivity target;

  /**
   * This and the five view fields below exist only so unbind can remove the listener it set on
   * each view.
   */
  private View fileView;

  private View mailListView;

  private View copyView;

  private View choiceTextView;

  private View preservationTextView;

  private View leftButtonView;

  @UiThread
  public LocalMsgActivity_ViewBinding(LocalMsgActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalMsgActivity_ViewBinding(final LocalMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the member in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.TimingSlide = Utils.findRequiredViewAsType(source, R.id.TimingSlide, "field 'TimingSlide'", SlideView.class);
    target.ShortMessageEdit = Utils.findRequiredViewAsType(source, R.id.ShortMessageEdit, "field 'ShortMessageEdit'", TextView.class);
    target.sjhView = Utils.findRequiredViewAsType(source, R.id.sjhView, "field 'sjhView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.FileView, "method 'FileViewCilck'");
    fileView = view;
    // A debouncing listener ignores a click that follows another too quickly, so a double tap runs
    // FileViewCilck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.FileViewCilck();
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
    view = Utils.findRequiredView(source, R.id.ChoiceText, "method 'ChoiceTextClick'");
    choiceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChoiceTextClick();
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
    // left_button gets a handler but no activity field, so only the listener is bound.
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
    LocalMsgActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to the layout's views.
    target.mScrollView = null;
    target.TitleText = null;
    target.LButton = null;
    target.listview = null;
    target.TimingSlide = null;
    target.ShortMessageEdit = null;
    target.sjhView = null;

    // Each anonymous listener holds the activity, so removing it releases that reference from the
    // view.
    fileView.setOnClickListener(null);
    fileView = null;
    mailListView.setOnClickListener(null);
    mailListView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    choiceTextView.setOnClickListener(null);
    choiceTextView = null;
    preservationTextView.setOnClickListener(null);
    preservationTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
