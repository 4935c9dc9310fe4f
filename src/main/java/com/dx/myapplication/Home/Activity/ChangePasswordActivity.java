/*
 * Resets a password by phone. GetCodeTextClick requests an SMS code for the entered number.
 * CompleteTextClick sends the number, code and new password to UserPresenter.changePassword once
 * all three fields are non-empty. After a code request answers, startCountdown locks further
 * requests through canGetCode, and a background thread ticks the GetCodeText label down once a
 * second, posting each change through a Handler; the last tick restores the label and unlocks.
 * canGetCode is the state shared by the tap handler, the presenter callback and the posted
 * countdown updates.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.TelephoneEdit)
    EditText TelephoneEdit;
    @BindView(R.id.CodeEdit)
    EditText CodeEdit;
    @BindView(R.id.PwEdit)
    EditText PwEdit;
    @BindView(R.id.GetCodeText)
    TextView GetCodeText;
    /**
     * True while no countdown runs. startCountdown clears it, and only the final posted tick sets
     * it again.
     */
    private volatile boolean canGetCode = true;
    private UserPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserPresenter(this, mCompositeSubscriptions);
        TitleText.setText("修改密码");
        LButton.setImageResource(R.drawable.img_backw);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_change_password;
    }

    @OnClick(R.id.GetCodeText)
    public void GetCodeTextClick() {
        // Taps during a countdown are ignored.
        if (!canGetCode) {
            return;
        }
        // Concatenating with "" turns the Editable into a String, so an empty field compares equal
        // to "".
        if ("".equals("" + TelephoneEdit.getText())) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setMessage(false, "请输入手机号").show();
        } else {
            // Only the phone number is checked for emptiness here; the second argument goes to the
            // presenter as given.
            presenter.requestSmsCode("" + TelephoneEdit.getText(), "2", new BasePresenter.Callback() {
                @Override
                public void getData(Object o) {
                    // The countdown, and the lock on further requests, begins only when this
                    // callback fires. A second tap's answer finds the countdown already running.
                    if (canGetCode) {
                        startCountdown();//开始 倒计时
                    }
                }
            });
        }


    }

    @OnClick(R.id.CompleteText)
    public void CompleteTextClick() {
        // Fields are checked in the order phone, code, password, and only the first empty one is
        // reported.
        if ("".equals("" + TelephoneEdit.getText())) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setMessage(false, "请输入手机号").show();
        } else if ("".equals("" + CodeEdit.getText())) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setMessage(false, "请输入验证码").show();
        } else if ("".equals("" + PwEdit.getText())) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setMessage(false, "请输入密码").show();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("tel", "" + TelephoneEdit.getText());
            params.put("code", "" + CodeEdit.getText());
            params.put("password", PwEdit.getText() + "");
            presenter.changePassword(params);

        }
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    private void startCountdown() {
        canGetCode = false;
        // The Handler binds to the looper of the thread that calls startCountdown, so label
        // updates run on that thread and not on the counting thread.
        Handler handler = new Handler();
        new Thread(new Runnable() {
            public void run() {
                // Counts i from 60 down to 1, sleeping one second before each post. The label
                // shows 60s after one second and 2s after fifty-nine. The sixtieth post, with
                // secondsLeft 1, restores the prompt, so the lock lasts about sixty seconds.
                for (int i = 60; i > 0; i--) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    try {
                        // unbind in the binding class sets GetCodeText to null. Once the views are
                        // released, the thread stops instead of posting more updates.
                        if (GetCodeText == null) {
                            return;
                        }

                        // Copied into a final local because the posted Runnable runs later and
                        // needs this tick's value.
                        final int secondsLeft = i;
                        handler.post(new Runnable() {
                            public void run() {
                                // Checked again on the posting thread, because the views may have
                                // been unbound between posting and running.
                                if (GetCodeText != null) {
                                    if (secondsLeft == 1) {
                                        GetCodeText.setTextColor(getResources().getColor(R.color.buttontext1));
                                        GetCodeText.setText("获取验证码");
                                        canGetCode = true;
                                    } else {
                                        GetCodeText.setTextColor(getResources().getColor(R.color.text2));
                                        GetCodeText.setText(secondsLeft + "s");
                                    }
                                }
                            }
                        });
                    } catch (Exception ex) {
                    }
                }
            }
        }).start();
    }
}
