/*
 * Connects MeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores the views the fragment declares as fields, and attaches a debouncing click listener that
 * forwards to the matching handler. Every clickable view is also kept in this object's own fields,
 * so that unbind can detach its listener later. unbind clears the fragment's view fields and every
 * listener, and it can succeed only once, because a second call throws. The description strings
 * passed to the lookup helpers name the field or method, and they appear in the error when a view
 * is missing or has the wrong type.
 */
package com.dx.myapplication.Home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;
import com.youth.banner.Banner;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private MeFragment target;

    /**
     * One field per clickable id, including text and SjText, which are also fragment fields, so
     * that unbind can remove each listener.
     */
    private View viewText;
    private View viewSjText;
    private View viewPurchaseVip;
    private View viewRecordsOfConsumption;
    private View viewProblemFeedback;
    private View viewCommonProblem;
    private View viewChangePassword;
    private View viewSharingSoftware;
    private View viewExchangeCode;
    private View viewAboutUs;
    private View viewCheckForUpdates;
    private View viewCancelAccount;
    private View viewYhsm;
    private View viewYssm;

    /**
     * Must run on the UI thread; a missing id makes findRequiredView throw, so the layout must
     * contain every id listed here.
     */
    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
        // This view is both a field and a click target, so it is found once and then cast. SjText
        // is handled the same way below.
        view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
        target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
        viewText = view;
        // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap normally
        // reaches textClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textClick();
            }
        });
        // These views are bound only as fields and get no listener, so they have no matching field
        // in this class.
        target.UserImg = Utils.findRequiredViewAsType(source, R.id.UserImg, "field 'UserImg'", ImageView.class);
        target.UserNameText = Utils.findRequiredViewAsType(source, R.id.UserNameText, "field 'UserNameText'", TextView.class);
        // VipImg and VipIcoImg are plain Views, so no cast type is needed.
        target.VipImg = Utils.findRequiredView(source, R.id.VipImg, "field 'VipImg'");
        target.VipText = Utils.findRequiredViewAsType(source, R.id.VipText, "field 'VipText'", TextView.class);
        target.VipIcoImg = Utils.findRequiredView(source, R.id.VipIcoImg, "field 'VipIcoImg'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.SjText, "field 'SjText' and method 'SjTextClick'");
        target.SjText = Utils.castView(view, R.id.SjText, "field 'SjText'", TextView.class);
        viewSjText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SjTextClick();
            }
        });
        // From here on the views are click-only: the fragment holds no reference to them, only
        // this object does.
        view = Utils.findRequiredView(source, R.id.PurchaseVipView, "method 'PurchaseVipViewClick'");
        viewPurchaseVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.PurchaseVipViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.RecordsOfConsumptionView, "method 'RecordsOfConsumptionViewClick'");
        viewRecordsOfConsumption = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.RecordsOfConsumptionViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ProblemFeedbackView, "method 'ProblemFeedbackViewClick'");
        viewProblemFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ProblemFeedbackViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.CommonProblemView, "method 'CommonProblemViewClick'");
        viewCommonProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CommonProblemViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ChangePasswordView, "method 'ChangePasswordViewClick'");
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ChangePasswordViewClick();
            }
        });
        // The sharing, redeem-code and About handlers start presenter requests, so debouncing also
        // cuts down duplicate requests from double taps.
        view = Utils.findRequiredView(source, R.id.SharingSoftwareView, "method 'SharingSoftwareViewClick'");
        viewSharingSoftware = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SharingSoftwareViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ExchangeCodeView, "method 'ExchangeCodeViewClick'");
        viewExchangeCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ExchangeCodeViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.AboutUsView, "method 'AboutUsViewClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.AboutUsViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.CheckForUpdatesView, "method 'CheckForUpdatesViewClick'");
        viewCheckForUpdates = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CheckForUpdatesViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.CancelAccountView, "method 'CancelAccountViewClick'");
        viewCancelAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CancelAccountViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.yhsmView, "method 'yhsmViewClick'");
        viewYhsm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.yhsmViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.yssmView, "method 'yssmViewClick'");
        viewYssm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.yssmViewClick();
            }
        });
    }

    /**
     * The target is read and nulled before anything else, so a second call fails at once with
     * IllegalStateException instead of clearing fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the views the fragment holds as fields are nulled here; the click-only views are
        // released through this object's own fields below.
        target.TitleText = null;
        target.text = null;
        target.UserImg = null;
        target.UserNameText = null;
        target.VipImg = null;
        target.VipText = null;
        target.VipIcoImg = null;
        target.banner = null;
        target.SjText = null;

        // Each listener is an anonymous class that captures target, so detaching it keeps the
        // views from holding the fragment reachable.
        viewText.setOnClickListener(null);
        viewText = null;
        viewSjText.setOnClickListener(null);
        viewSjText = null;
        viewPurchaseVip.setOnClickListener(null);
        viewPurchaseVip = null;
        viewRecordsOfConsumption.setOnClickListener(null);
        viewRecordsOfConsumption = null;
        viewProblemFeedback.setOnClickListener(null);
        viewProblemFeedback = null;
        viewCommonProblem.setOnClickListener(null);
        viewCommonProblem = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
        viewSharingSoftware.setOnClickListener(null);
        viewSharingSoftware = null;
        viewExchangeCode.setOnClickListener(null);
        viewExchangeCode = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewCheckForUpdates.setOnClickListener(null);
        viewCheckForUpdates = null;
        viewCancelAccount.setOnClickListener(null);
        viewCancelAccount = null;
        viewYhsm.setOnClickListener(null);
        viewYhsm = null;
        viewYssm.setOnClickListener(null);
        viewYssm = null;
    }
}
