/*
 * Connects AddressBookSelectionActivity's annotated fields and click methods to views found under
 * a source view, and undoes this in unbind. Each required view is looked up and cast into its
 * field. The text and left_button views also get debouncing listeners that forward to textClick
 * and left_buttonClick. Those views are remembered so unbind can detach the listeners.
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
import com.dx.myapplication.View.FileListView.EditTextWithDel;
import com.dx.myapplication.View.FileListView.SideBar;

public class AddressBookSelectionActivity_ViewBinding implements Unbinder {
  private AddressBookSelectionActivity target;
  private View textClickView;
  private View leftButtonView;

  @UiThread
  public AddressBookSelectionActivity_ViewBinding(AddressBookSelectionActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookSelectionActivity_ViewBinding(final AddressBookSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    // The string names the field and method in the error raised when R.id.text is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.textClick();
      }
    });
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    // qxView is held as a plain View, so no cast is needed.
    target.qxView = Utils.findRequiredView(source, R.id.qxView, "field 'qxView'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.EtSearch, "field 'mEtSearch'", EditTextWithDel.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // left_button only gets a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.left_buttonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookSelectionActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.text = null;
    target.LButton = null;
    target.qxView = null;
    target.mEtSearch = null;
    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;

    // Detaching the listeners stops the views from calling the activity after unbind.
    textClickView.setOnClickListener(null);
    textClickView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
