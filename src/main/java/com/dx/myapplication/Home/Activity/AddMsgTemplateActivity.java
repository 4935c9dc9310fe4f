/*
 * Shows one text field for an SMS template and a 保存 button. The intent decides whether the screen
 * adds or edits: startWithSmsType sends a type for a new template, and startEdit sends the current
 * text and the template id. onCreate sets the title from whether id is present and pre-fills the
 * field. On save, an empty field shows a message dialog. Otherwise a map of the text plus either
 * id or smsType goes to MsgTemplatePresenter.addSmsModel, and the screen closes when the callback
 * delivers data.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Home.presenter.MsgTemplatePresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds an SMS template of the given smsType, or edits the text of the template with the given id,
 * then closes.
 */
public class AddMsgTemplateActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.ContentEdit)
    EditText ContentEdit;

    /**
     * smsType "1" is a hang-up SMS template, "2" a template for SMS tasks.
     */
    public static void startWithSmsType(Context context, String smsType) {
        Intent intent = new Intent(context, AddMsgTemplateActivity.class);
        intent.putExtra("smsType", smsType);
        context.startActivity(intent);
    }

    /**
     * smsModel is the template's current text, used to pre-fill the field. id is the template's id
     * as text.
     */
    public static void startEdit(Context context, String smsModel, String id) {
        Intent intent = new Intent(context, AddMsgTemplateActivity.class);
        intent.putExtra("smsModel", smsModel);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_add_msg_template;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only whether id is present picks the title: a missing id gives 添加模板, and any id gives
        // 编辑模板.
        TitleText.setText(getIntent().getStringExtra("id") == null ? "添加模板" : "编辑模板");
        text.setText("保存");
        LButton.setImageResource(R.drawable.img_backw);
        // Only startEdit puts smsModel, so a new template starts without prefilled text.
        ContentEdit.setText(getIntent().getStringExtra("smsModel"));
    }

    @OnClick(R.id.text)
    public void textClick() {
        // Appending "" turns the Editable into its text. Only a fully empty field is refused, so
        // text made only of spaces still passes.
        if ("".equals(ContentEdit.getText() + "")) {
            new MessageDialog(this).setMessage(false, "请输入短信内容").show();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("smsModel", ContentEdit.getText() + "");
            // An edit names the template by id; a new one says which list it belongs to.
            if (getIntent().getStringExtra("id") != null) {
                // The id travels as text in the intent and goes to the server as a number. For
                // example, "12" becomes 12, and non-numeric text would throw NumberFormatException
                // here.
                map.put("id", Integer.parseInt(getIntent().getStringExtra("id")));
            } else {
                map.put("smsType", getIntent().getStringExtra("smsType"));
            }
            // finish runs only inside the callback, so the screen stays open with its text until
            // getData is called.
            new MsgTemplatePresenter(this, mCompositeSubscriptions).addSmsModel(map, new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
