/*
 * Connects AddressBookImportActivity's annotated fields and click methods to the views of its
 * layout, and undoes this in unbind. The constructor looks up each required view under the source
 * view, casts it to the field's type and stores it on the target. It also attaches debouncing
 * click listeners that forward to textClick, SelectAllImageClick and left_buttonClick. unbind then
 * nulls the fields and detaches the listeners, and it can succeed only once per instance.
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

public class AddressBookImportActivity_ViewBinding implements Unbinder {
  private AddressBookImportActivity target;

  private View textClickView;
  private View selectAllImageView;
  private View leftButtonView;

  @UiThread
  public AddressBookImportActivity_ViewBinding(AddressBookImportActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookImportActivity_ViewBinding(final AddressBookImportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error when the id is not in the layout. The string names the
    // field and method for that error message.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    // Kept so unbind can remove the listener later.
    textClickView = view;
    // The debouncing listener lets repeated taps within the same frame reach the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.textClick();
      }
    });
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.SelectAllImage, "field 'SelectAllImage' and method 'SelectAllImageClick'");
    target.SelectAllImage = Utils.castView(view, R.id.SelectAllImage, "field 'SelectAllImage'", ImageView.class);
    selectAllImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.SelectAllImageClick();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.EtSearch, "field 'mEtSearch'", EditTextWithDel.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // left_button is only clicked, never stored on the activity, so its view is kept here alone.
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
    AddressBookImportActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleText = null;
    target.text = null;
    target.LButton = null;
    target.SelectAllImage = null;
    target.mEtSearch = null;
    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    textClickView.setOnClickListener(null);
    textClickView = null;
    selectAllImageView.setOnClickListener(null);
    selectAllImageView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
