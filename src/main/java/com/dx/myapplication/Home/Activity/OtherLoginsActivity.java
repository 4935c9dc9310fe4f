/*
 * Phone-and-password login screen. JudgeView flips the agreed flag and its check image, and
 * CompleteText checks agreement, then phone, then password before passing the credentials and the
 * push registration id to UserPresenter.login. The other clicks open sign-in, which also finishes
 * this screen, forgot-password or the agreement text.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.presenter.UserPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;

import java.util.HashMap;
import java.util.Map;

public class OtherLoginsActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, OtherLoginsActivity.class);
        context.startActivity(starter);
    }
    /**
     * Starts false, so login is blocked until the user taps the agreement check.
     */
    private boolean agreed = false;
    private UserPresenter presenter;
    @Override
    public int intiLayout() {
        return R.layout.home_activity_other_logins;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here and used only by CompleteTextClick.
        presenter = new UserPresenter(this,mCompositeSubscriptions);
    }
    @OnClick(R.id.ReturnView)
    public void ReturnViewClick() {
        SignInActivity.start(this);
        // Finishing after starting SignInActivity keeps this screen out of the back stack.
        finish();
    }
    @OnClick(R.id.ForgetPwText)
    public void ForgetPwTextClick() {
        ForgetActivity.start(this);
    }
    @OnClick(R.id.CompleteText)
    public void CompleteTextClick() {
        // The first failing check shows a dialog and returns, so only one message appears per tap.
        if(!agreed) {
            new MessageDialog(this).setMessage(false,"请阅读并同意用户协议和隐私说明").show();
            return;
        }
        if("".equals(TelephoneEdit.getText()+"")) {
            new MessageDialog(this).setMessage(false,"请输入手机号").show();
            return;
        }
        if("".equals(PwEdit.getText()+"")) {
            new MessageDialog(this).setMessage(false,"请输入密码").show();
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tel",TelephoneEdit.getText()+"");
        map.put("password",PwEdit.getText()+"");
        // The registration id comes from the Constants singleton and is sent with the credentials.
        map.put("jpush", Constants.getConstants().getRegistrationID());
        presenter.login(map);
    }
    @OnClick(R.id.JudgeView)
    public void JudgeViewClick() {
        agreed=!agreed;
        JudgeImg.setImageResource(agreed?R.drawable.img_ok:R.drawable.img_no);
    }
    @OnClick(R.id.AgreementView)
    public void AgreementViewClick() {
        AgreementActivity.start(this,"用户协议和隐私说明","内容");
    }
    @BindView(R.id.TelephoneEdit)
    EditText TelephoneEdit;
    @BindView(R.id.PwEdit)
    EditText PwEdit;
    @BindView(R.id.JudgeImg)
    ImageView JudgeImg;
}
