/*
 * Runs the sign-in screen: third-party QQ or WeChat login, links to registration and other login
 * methods, and an agreement tick that gates the third-party logins. onCreate may restore an
 * earlier login through the presenter and always opens an agreement dialog whose confirm sets the
 * agreed flag. A successful third-party login hands the user's openId, name, avatar and push
 * registration ID to the presenter's sfLogin. Agreement texts are fetched through the presenter
 * and opened by matching their type label.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.ShowTextBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.dialog.AgreementDialog;
import com.dx.myapplication.Home.presenter.UserPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.util.social.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class SignInActivity extends BaseActivity {
    @BindView(R.id.JudgeImg)
    ImageView JudgeImg;
    private UserPresenter presenter;
    private ShareHelper shareHelper;
    /**
     * Gates both third-party logins. It is set by confirming the dialog and toggled by JudgeView,
     * and it starts false on each new instance.
     */
    private boolean agreed = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    public static void startWithoutToken(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every other activity in the task, so sign-in
        // becomes the only screen. The "notoken" extra then stops onCreate from restoring a login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("notoken", "notoken");
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_sign_in;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserPresenter(this, mCompositeSubscriptions);
        shareHelper = new ShareHelper();
        // The restore runs only when the activity was not started through startWithoutToken.
        if (getIntent().getStringExtra("notoken") == null) {
            presenter.restoreLogin();
        }
        // The agreement dialog is shown on every creation. Its links open texts through
        // showAgreement, the same path as the on-screen links.
        new AgreementDialog(this, new AgreementDialog.AgreementListener() {
            @Override
            public void onConfirm() {
                agreed = true;
                JudgeImg.setImageResource(R.drawable.img_ok);
            }

            @Override
            public void onLinkClick(String type) {
                showAgreement(type);
            }
        }).show();
    }


    @OnClick(R.id.GoRegisterView)
    public void GoRegisterViewClick() {
        RegisterActivity.start(this);
    }

    @OnClick(R.id.QQSignInView)
    public void QQSignInViewClick() {
        if (!agreed) {
            new MessageDialog(this).setMessage(false, "请阅读并同意用户协议和隐私说明").show();
        } else {
            shareHelper.login(this, SHARE_MEDIA.QQ);
            shareHelper.login(this, SHARE_MEDIA.QQ, new ShareHelper.ShareListener() {
                @Override
                public void onSuccess(String openId, String name, String icon) {
                    // A null openId is treated as a failed login, and no request is sent.
                    if (openId != null) {
                        Map<String, Object> args = new HashMap<>();
                        args.put("openId", openId);
                        args.put("name", name);
                        args.put("headPortrait", icon);
                        // The push registration ID is sent with the login, taken from the shared
                        // Constants.
                        args.put("jpush", Constants.getConstants().getRegistrationID());
                        presenter.sfLogin(args);
                    }
                }
            });
        }
    }

    @OnClick(R.id.WxSignInView)
    public void WxSignInViewClick() {
        if (!agreed) {
            new MessageDialog(this).setMessage(false, "请阅读并同意用户协议和隐私说明").show();
        } else {
            shareHelper.login(this, SHARE_MEDIA.WEIXIN);
            shareHelper.login(this, SHARE_MEDIA.WEIXIN, new ShareHelper.ShareListener() {
                @Override
                public void onSuccess(String openId, String name, String icon) {
                    if (openId != null) {
                        Map<String, Object> args = new HashMap<>();
                        args.put("openId", openId);
                        args.put("name", name);
                        args.put("headPortrait", icon);
                        args.put("jpush", Constants.getConstants().getRegistrationID());
                        presenter.sfLogin(args);
                    }
                }
            });
        }
    }

    @OnClick(R.id.OtherLoginsView)
    public void OtherLoginsViewClick() {
        OtherLoginsActivity.start(this);
        // Finishing means that pressing back from the other login screen does not return here.
        finish();
    }

    @OnClick(R.id.JudgeView)
    public void JudgeViewClick() {
        // Each tap flips the flag and the tick image together, so they stay in step.
        agreed = !agreed;
        JudgeImg.setImageResource(agreed ? R.drawable.img_ok : R.drawable.img_no);
    }

    @OnClick(R.id.AgreementView)
    public void AgreementViewClick() {
        showAgreement("用户协议");
    }

    @OnClick(R.id.ysxyView)
    public void ysxyViewClick() {
        showAgreement("隐私政策");
    }

    public void showAgreement(String type) {
        // A null type does nothing, not even a fetch.
        if (type != null) {
            presenter.showText(new BasePresenter.Callback() {
                @Override
                public void getData(Object o) {
                    // Only the first entry whose type equals the requested label is used. If its
                    // content is null, nothing opens, and the loop still stops there without
                    // checking later entries.
                    for (ShowTextBean.ResultListBean text : ((ShowTextBean) o).getResultList()) {
                        if (type.equals(text.getType())) {
                            if (text.getContent() != null) {
                                AgreementActivity.start(SignInActivity.this, type, text.getContent());
                            }
                            break;
                        }
                    }
                }
            });
        }
    }

}
