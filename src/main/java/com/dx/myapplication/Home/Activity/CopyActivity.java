/*
 * Lets the user paste phone numbers, one per line, and passes them on as a JSON array string. The
 * receiver depends on state: an open LocalMsgActivity comes first, then PlatformMsgActivity, both
 * reached through RxBus. When neither is open and the screen was launched with startForImport, the
 * numbers are posted to both import-result activities. Otherwise a new ImportSucceededActivity is
 * started. Empty input only shows a message dialog, and the screen stays open.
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

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.myapplication.util.MessageDialog;

import java.util.Arrays;
import java.util.List;

public class CopyActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.CopyEdit)
    EditText CopyEdit;

    public static void start(Context context) {
        Intent intent = new Intent(context, CopyActivity.class);
        context.startActivity(intent);
    }

    public static void startForImport(Context context) {
        Intent intent = new Intent(context, CopyActivity.class);
        // textClick checks only that the "jx" extra is present, not its value, to choose the RxBus
        // import branch.
        intent.putExtra("jx", "jx");
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_copy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("复制粘贴");
        text.setText("导入");
        LButton.setImageResource(R.drawable.img_backw);
        CopyEdit.setHint("请输入需要导入的号码\n\n示例(用换行隔开)：\n13000000001\n13000000002\n13000000003");
    }

    @OnClick(R.id.text)
    public void textClick() {
        // Appending "" turns the EditText's Editable into a plain String.
        String s = CopyEdit.getText() + "";
        // Only completely empty input is rejected here, so whitespace or lines that hold only
        // blanks still pass on to the split.
        if ("".equals(s)) {
            new MessageDialog(this).setMessage(false, "请输入手机号").show();
        } else {
            // split drops trailing empty strings but keeps inner ones. For example, "130\n\n131\n"
            // becomes ["130", "", "131"]. Lines are not trimmed.
            List<String> tels = Arrays.asList(s.split("\n"));
            // The order of the checks sets priority: if both message screens are registered, only
            // LocalMsgActivity receives the numbers.
            if (RxBus.getInstance().isRegistered(LocalMsgActivity.class)) {
                RxBus.getInstance().post(LocalMsgActivity.class, JSON.toJSONString(tels));
            } else if (RxBus.getInstance().isRegistered(PlatformMsgActivity.class)) {
                RxBus.getInstance().post(PlatformMsgActivity.class, JSON.toJSONString(tels));
            } else if (getIntent().getStringExtra("jx") != null){
                // The same JSON is posted to both ImportSucceededActivity2 and
                // ImportSucceededActivity keys.
                RxBus.getInstance().post(ImportSucceededActivity2.class, JSON.toJSONString(tels));
                RxBus.getInstance().post(ImportSucceededActivity.class, JSON.toJSONString(tels));
            } else {
                ImportSucceededActivity.start(this, JSON.toJSONString(tels));
            }
            // Every non-empty submission closes this screen, whichever branch delivered the
            // numbers.
            finish();
        }
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
