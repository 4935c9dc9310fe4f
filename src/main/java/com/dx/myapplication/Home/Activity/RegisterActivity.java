/*
 * Runs the sign-up screen. The user enters a phone number, requests an SMS code, enters that code
 * and a password, ticks the agreement box and submits. Each click handler checks the fields in a
 * fixed order and shows a MessageDialog for the first failure before handing the data to
 * UserPresenter. After a code request succeeds, a background thread counts down sixty seconds and
 * posts label updates through a Handler. Until the countdown ends it keeps the canGetCode flag
 * cleared, which the request handler reads. The agreement links fetch their text through the
 * presenter and open AgreementActivity.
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
import com.dx.myapplication.Bean.ShowTextBean;
import com.dx.myapplication.Home.presenter.UserPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.TelephoneEdit)EditText TelephoneEdit;
    @BindView(R.id.CodeEdit)EditText CodeEdit;
    @BindView(R.id.PwEdit)EditText PwEdit;
    @BindView(R.id.EyeImg)ImageView EyeImg;
    @BindView(R.id.GetCodeText)TextView GetCodeText;
    @BindView(R.id.JudgeImg)ImageView JudgeImg;
    /**
     * Toggled by JudgeViewClick. CompleteTextClick refuses to submit while it is false.
     */
    private boolean agreed=false;
    /**
     * Starts true, so the first eye tap shows the password as plain text. Each tap flips it after
     * choosing the transformation.
     */
    private boolean passwordVisible=true;
    /**
     * Cleared when a countdown starts and set again on its last tick. Repeat code requests are
     * blocked in between.
     */
    private volatile boolean canGetCode=true;
    private UserPresenter registerPresenter;
    public static void start(Context context){
        Intent intent=new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_register;
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        // PwEdit is used right after this call, so the views must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        registerPresenter=new UserPresenter(this,mCompositeSubscriptions);
        PwEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the eye toggle only while the field holds text. When the field is empty
                // the toggle uses GONE, so it takes no layout space.
                String str=PwEdit.getText()+"";
                EyeImg.setVisibility(str.length()>0?View.VISIBLE:View.GONE);
            }
        });
    }

    @OnClick(R.id.ReturnView)
    public void ReturnViewClick() {
        // Opens SignInActivity and finishes this screen, so it does not stay on the back stack.
        SignInActivity.start(RegisterActivity.this);
        finish();
    }

    @OnClick(R.id.GetCodeText)
    public void GetCodeTextClick() {
        // While a countdown runs, taps do nothing and show no dialog.
        if (canGetCode){
            // Only an empty field is rejected. The number's format is not checked here, so any
            // non-empty text is sent.
            if ("".equals(TelephoneEdit.getText()+"")){
                new MessageDialog(this).setMessage(false,"请输入手机号").show();
            }else {
                // The second argument is passed as given. The countdown starts only when the
                // presenter calls back.
                registerPresenter.requestSmsCode(TelephoneEdit.getText() + "", "1", new BasePresenter.Callback() {
                    @Override
                    public void getData(Object result) {
                        // A second tap's answer finds the countdown already running.
                        if (canGetCode) {
                            startCountdown();
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.CompleteText)
    public void CompleteTextClick() {
        // Checks run in this order and stop at the first failure: agreement, phone, code, empty
        // password, then length. For example, a 5-character password with everything else filled
        // shows the length message, while 6 characters pass.
        if (!agreed){
            new MessageDialog(this).setMessage(false,"请阅读并同意用户协议和隐私说明").show();
        }else if ("".equals(TelephoneEdit.getText()+"")){
            new MessageDialog(this).setMessage(false,"请输入电话号码").show();
        } else if ("".equals(CodeEdit.getText()+"")){
            new MessageDialog(this).setMessage(false,"请输入验证码").show();
        }else if ("".equals(PwEdit.getText()+"")){
            new MessageDialog(this).setMessage(false,"请输入密码").show();
        }else if ((PwEdit.getText()+"").length()<6){
            new MessageDialog(this).setMessage(false,"密码必须6位以上").show();
        }else {
            // register receives the raw field text under the keys tel, code and password.
            Map<String,Object> map=new HashMap<>();
            map.put("tel",TelephoneEdit.getText()+"");
            map.put("code",CodeEdit.getText()+"");
            map.put("password",PwEdit.getText()+"");
            registerPresenter.register(map);
        }
    }

    @OnClick(R.id.EyeImg)
    public void EyeImgClick() {
        // While the flag is true the text is shown plainly and the image changes. Otherwise it is
        // masked again.
        if (passwordVisible){
            PwEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            EyeImg.setBackgroundResource(R.drawable.img_keye);
        }else {
            PwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            EyeImg.setBackgroundResource(R.drawable.img_beye);
        }
        passwordVisible=!passwordVisible;
    }

    @OnClick(R.id.JudgeView)
    public void JudgeViewClick() {
        agreed=!agreed;
        // The checkbox image mirrors the new flag value.
        JudgeImg.setImageResource(agreed?R.drawable.img_ok:R.drawable.img_no);
    }

    @OnClick(R.id.AgreementView)
    public void AgreementViewClick() {
        // The title passed here must equal an entry's type in the fetched list, or nothing opens.
        showAgreement("用户协议");
    }

    @OnClick(R.id.ysxyView)
    public void ysxyViewClick() {
        showAgreement("隐私政策");
    }

    /**
     * Runs sixty iterations, each sleeping one second before posting the current count through a
     * Handler bound to the looper of the thread calling this method. Labels run from 60s down to
     * 2s. The tick where the count is 1 restores the prompt text and colour and re-enables
     * requests, so a cycle lasts about sixty seconds, and the label does not change during the
     * first second.
     */
    private void startCountdown() {
        canGetCode=false;
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for(int i = 60;i > 0; i--){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    try{
                        // Once the bindings are cleared this field is null and the thread returns
                        // early.
                        if (null==GetCodeText){
                            return;
                        }
                        // Copied into a final local so each posted runnable keeps its own count.
                        final int secondsLeft = i;
                        handler.post(new Runnable(){
                            public void run(){
                                // Checked again here because the views can be unbound between the
                                // post and the run.
                                if (null!=GetCodeText){
                                    if (secondsLeft==1){
                                        GetCodeText.setTextColor(getResources().getColor(R.color.buttontext1));
                                        GetCodeText.setText("获取验证码");
                                        canGetCode=true;
                                    }else
                                    {
                                        GetCodeText.setTextColor(getResources().getColor(R.color.text2));
                                        GetCodeText.setText(""+secondsLeft+"s");
                                    }
                                }
                            }
                        });
                    }
                    catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    /**
     * 展示协议或者隐私
     */
    public void showAgreement(final String type){
        // Fetches the whole text list on every call and opens the first entry whose type equals
        // the title. If no entry matches, or the match has null content, nothing opens. A null
        // title does nothing at all.
        if (type!=null){
            registerPresenter.showText(new BasePresenter.Callback() {
                @Override
                public void getData(Object result) {
                    ShowTextBean bean = (ShowTextBean) result;
                    List<ShowTextBean.ResultListBean> texts = bean.getResultList();
                    for(ShowTextBean.ResultListBean text : texts){
                        if (type.equals(text.getType())){
                            if (text.getContent()!=null){
                                AgreementActivity.start(RegisterActivity.this,type,text.getContent());
                            }
                            break;
                        }
                    }
                }
            });
        }
    }
}
