/*
 * Binds a SignInActivity to its layout. The constructor looks up one ImageView field and seven
 * clickable views under the source view. It stores the image on the activity and keeps each
 * clickable view in its own field. Each of those views gets a debouncing listener that forwards
 * the click to the matching no-argument method on the activity. unbind reverses all of this: it
 * nulls the image field, detaches and forgets every listener, and clears the target. Any lookup
 * that finds no view with the id throws from ButterKnife's Utils, naming the field or method in
 * the quoted description.
 */
package com.dx.myapplication.Home.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.myapplication.R;

public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind fail.
     */
    private SignInActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners later; the activity
     * never sees them.
     */
    private View goRegisterView;
    private View otherLoginsView;
    private View qqSignInView;
    private View judgeView;
    private View agreementView;
    private View wxSignInView;
    private View ysxyView;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception text when the id is missing or the
        // view is not an ImageView.
        target.JudgeImg = Utils.findRequiredViewAsType(source, R.id.JudgeImg, "field 'JudgeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.GoRegisterView, "method 'GoRegisterViewClick'");
        goRegisterView = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives while an earlier
        // debounced click is still being handled, so a quick double tap does not start a sign-in
        // path twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.GoRegisterViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.QQSignInView, "method 'QQSignInViewClick'");
        qqSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.QQSignInViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.WxSignInView, "method 'WxSignInViewClick'");
        wxSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.WxSignInViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.OtherLoginsView, "method 'OtherLoginsViewClick'");
        otherLoginsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OtherLoginsViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.JudgeView, "method 'JudgeViewClick'");
        judgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.JudgeViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.AgreementView, "method 'AgreementViewClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.AgreementViewClick();
            }
        });
        // Bound the same way as the other six views; only the id and the forwarded method differ.
        view = Utils.findRequiredView(source, R.id.ysxyView, "method 'ysxyViewClick'");
        ysxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ysxyViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInActivity target = this.target;
        // Unbinding twice is a programming error, so it throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the other cleanup, so the guard above holds even if a later
        // step throws.
        this.target = null;

        target.JudgeImg = null;

        // Each anonymous listener holds a reference to the activity, so removing the listeners
        // lets the activity be released while the views still exist.
        goRegisterView.setOnClickListener(null);
        goRegisterView = null;
        qqSignInView.setOnClickListener(null);
        qqSignInView = null;
        wxSignInView.setOnClickListener(null);
        wxSignInView = null;
        otherLoginsView.setOnClickListener(null);
        otherLoginsView = null;
        judgeView.setOnClickListener(null);
        judgeView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        ysxyView.setOnClickListener(null);
        ysxyView = null;
    }
}
