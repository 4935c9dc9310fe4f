/*
 * Resets a forgotten password by phone number and SMS code through UserPresenter. GetCodeTextClick
 * asks for a code; once the presenter's callback fires, a 60-second countdown runs on a background
 * thread, posts label updates and reopens the button at the end. The shared codeSendable flag
 * blocks new requests while the countdown runs. CompleteTextClick checks the three inputs in order
 * and sends them to changePassword. EyeImg toggles password masking and is shown only while the
 * password box has text.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Home.presenter.UserPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;

import java.util.HashMap;
import java.util.Map;

public class ForgetActivity extends BaseActivity {
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TelephoneEdit)
    EditText TelephoneEdit;
    @BindView(R.id.CodeEdit)
    EditText CodeEdit;
    @BindView(R.id.PwEdit)
    EditText PwEdit;
    @BindView(R.id.EyeImg)
    ImageView EyeImg;
    @BindView(R.id.GetCodeText)
    TextView GetCodeText;
    private UserPresenter presenter;
    public static void start(Context context){
        context.startActivity(new Intent(context, ForgetActivity.class));
    }
    @Override
    public int intiLayout() {
        return R.layout.home_activity_forget;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("忘记密码");
        LButton.setImageResource(R.drawable.img_backw);
        presenter=new UserPresenter(this,mCompositeSubscriptions);
        PwEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the eye icon hides again as soon as the password is
                // erased.
                EyeImg.setVisibility((PwEdit.getText() + "").length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    @OnClick(R.id.GetCodeText)
    public void GetCodeTextClick() {
        // While a countdown runs, codeSendable is false and the tap is ignored without any
        // message.
        if(codeSendable){
            if("".equals(TelephoneEdit.getText()+"")){
                MessageDialog dialog = new MessageDialog(this);
                dialog.setMessage(false,"请输入手机号").show();
            }else {
                // The countdown starts only from the callback. If the presenter never reports a
                // result, the button stays usable.
                presenter.requestSmsCode(TelephoneEdit.getText()+"", "2", new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        startCountdown();
                    }
                });
            }
        }
    }

    @OnClick(R.id.EyeImg)
    public void EyeImgClick() {
        // passwordMasked starts true, so the first tap shows the password in plain text with the
        // img_keye icon. The next tap restores masking with img_beye.
        if (passwordMasked) {
            PwEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            EyeImg.setBackgroundResource(R.drawable.img_keye);
        } else {
            PwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            EyeImg.setBackgroundResource(R.drawable.img_beye);
        }
        passwordMasked = !passwordMasked;
    }

    @OnClick(R.id.CompleteText)
    public void CompleteTextClick() {
        // Fields are checked in the order phone, code, password, and only the first empty one is
        // reported. Input is not trimmed, so a value of spaces alone passes.
        if("".equals(TelephoneEdit.getText()+"")){
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(false,"请输入手机号").show();
        }else if("".equals(CodeEdit.getText()+"")){
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(false,"请输入验证码").show();
        }else if("".equals(PwEdit.getText()+"")){
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(false,"请输入密码").show();
        }else {
            //将tel,code和password作为请求的参数放到map集合中；
            Map<String,String> map = new HashMap<>();
            map.put("tel",TelephoneEdit.getText()+"");
            map.put("code",CodeEdit.getText()+"");
            map.put("password",PwEdit.getText()+"");
            presenter.changePassword(map);
        }
    }

    /**
     * GetCodeTextClick reads this flag. It is set from startCountdown and from the posted label
     * update, hence volatile.
     */
    private volatile boolean codeSendable = true;
    private void startCountdown() {
        codeSendable = false;
        // The Handler belongs to the thread that calls startCountdown, so the label updates run on
        // that thread's looper, not on the counting thread.
        final Handler handler=new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Trace: each loop sleeps one second, then posts i. The label reads 60s after one
                // second and counts down to 2s. At sixty seconds the post for 1 restores the text,
                // the color and codeSendable.
                int i=60;
                while (i>0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    try {
                        // GetCodeText becomes null once the binding's unbind clears it, which ends
                        // the thread early. The posted runnable checks again because the screen
                        // may be unbound between posting and running.
                        if(GetCodeText==null){
                            return;
                        }
                        final int secondsLeft = i;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (GetCodeText != null) {
                                    if(secondsLeft==1){
                                        GetCodeText.setTextColor(getResources().getColor(R.color.buttontext1));
                                        GetCodeText.setText("获取验证码");
                                        codeSendable = true;
                                    }else {
                                        GetCodeText.setTextColor(getResources().getColor(R.color.text2));
                                        GetCodeText.setText(secondsLeft + "s");
                                    }
                                }
                            }
                        });
                    }catch (Exception e){

                    }
                    i--;
                }
            }
        }).start();
    }
    /**
     * true means the password box currently masks its text, matching its initial state.
     */
    private boolean passwordMasked = true;
}
