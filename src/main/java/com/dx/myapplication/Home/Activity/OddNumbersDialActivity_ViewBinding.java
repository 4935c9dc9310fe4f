/*
 * Butter Knife binding for OddNumbersDialActivity. The constructor finds each annotated view under
 * a root view, stores it in the activity's fields, and attaches click listeners that call the
 * activity's handler methods. Views that have click handlers are also kept in private fields, so
 * unbind can detach their listeners after clearing the activity's fields. The target field is the
 * guard that allows only one unbind.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;
import com.dx.myapplication.View.SlideView;

public class OddNumbersDialActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards; a second unbind sees null and throws.
   */
  private OddNumbersDialActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners attached in the constructor.
   */
  private View mailListTextView;

  private View preservationTextView;

  private View frequencyImgView;

  private View infiniteImgView;

  private View leftButtonView;

  private View secondViewView;

  private View timeViewView;

  @UiThread
  public OddNumbersDialActivity_ViewBinding(OddNumbersDialActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OddNumbersDialActivity_ViewBinding(final OddNumbersDialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
    target.LButton = Utils.findRequiredViewAsType(source, R.id.LButton, "field 'LButton'", ImageView.class);
    target.TelEdit = Utils.findRequiredViewAsType(source, R.id.TelEdit, "field 'TelEdit'", EditText.class);
    target.bdcsSlide = Utils.findRequiredViewAsType(source, R.id.bdcsSlide, "field 'bdcsSlide'", SlideView.class);
    target.bdcsView = Utils.findRequiredView(source, R.id.bdcsView, "field 'bdcsView'");
    target.RepeatSlide = Utils.findRequiredViewAsType(source, R.id.RepeatSlide, "field 'RepeatSlide'", SlideView.class);
    target.TimingSlide = Utils.findRequiredViewAsType(source, R.id.TimingSlide, "field 'TimingSlide'", SlideView.class);
    target.bdjgView = Utils.findRequiredView(source, R.id.bdjgView, "field 'bdjgView'");
    target.SecondText = Utils.findRequiredViewAsType(source, R.id.SecondText, "field 'SecondText'", TextView.class);
    target.TimeText = Utils.findRequiredViewAsType(source, R.id.TimeText, "field 'TimeText'", TextView.class);
    // FrequencyImg is both a field and a click target, so it is looked up once, cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.FrequencyImg, "field 'FrequencyImg' and method 'FrequencyImgClick'");
    target.FrequencyImg = Utils.castView(view, R.id.FrequencyImg, "field 'FrequencyImg'", ImageView.class);
    frequencyImgView = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so rapid taps do
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.FrequencyImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.InfiniteImg, "field 'InfiniteImg' and method 'InfiniteImgClick'");
    target.InfiniteImg = Utils.castView(view, R.id.InfiniteImg, "field 'InfiniteImg'", ImageView.class);
    infiniteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.InfiniteImgClick();
      }
    });
    target.FrequencyEdit = Utils.findRequiredViewAsType(source, R.id.FrequencyEdit, "field 'FrequencyEdit'", TextView.class);
    target.OnSpeakerphoneSlide = Utils.findRequiredViewAsType(source, R.id.OnSpeakerphoneSlide, "field 'OnSpeakerphoneSlide'", SlideView.class);
    target.SoundRecordingSlide = Utils.findRequiredViewAsType(source, R.id.SoundRecordingSlide, "field 'SoundRecordingSlide'", SlideView.class);
    // MailListText has only a click method and no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.MailListText, "method 'MailListTextClick'");
    mailListTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.MailListTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.SecondView, "method 'SecondViewClick'");
    secondViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.SecondViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.TimeView, "method 'TimeViewClick'");
    timeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.TimeViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.PreservationText, "method 'PreservationTextClick'");
    preservationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.PreservationTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_button, "method 'left_buttonClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.left_buttonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OddNumbersDialActivity target = this.target;
    // The local copy lets the fields be cleared after target is set to null, so the guard is set
    // before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views from the unbound layout.
    target.TitleText = null;
    target.LButton = null;
    target.TelEdit = null;
    target.bdcsSlide = null;
    target.bdcsView = null;
    target.RepeatSlide = null;
    target.TimingSlide = null;
    target.bdjgView = null;
    target.SecondText = null;
    target.TimeText = null;
    target.FrequencyImg = null;
    target.InfiniteImg = null;
    target.FrequencyEdit = null;
    target.OnSpeakerphoneSlide = null;
    target.SoundRecordingSlide = null;

    // Removing each listener drops the anonymous listener that captures target, then the view
    // reference itself is released.
    frequencyImgView.setOnClickListener(null);
    frequencyImgView = null;
    infiniteImgView.setOnClickListener(null);
    infiniteImgView = null;
    mailListTextView.setOnClickListener(null);
    mailListTextView = null;
    secondViewView.setOnClickListener(null);
    secondViewView = null;
    timeViewView.setOnClickListener(null);
    timeViewView = null;
    preservationTextView.setOnClickListener(null);
    preservationTextView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
