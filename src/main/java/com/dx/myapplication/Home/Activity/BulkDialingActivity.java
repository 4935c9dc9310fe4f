/*
 * Offers three import sources for bulk dialing: a file, the address book or copied text. The jx
 * extra, set only by startWithJx, switches the title. With it, each choice opens the matching
 * continue-import variant and closes this screen. Without it, the chosen screen opens on top and
 * this one stays in the back stack.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.R;

public class BulkDialingActivity extends BaseActivity {
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the presence of jx matters, since every check compares it with null; the title is
        // 继续导入 with it and 批量拨号 without it.
        TitleText.setText(getIntent().getStringExtra("jx") != null ? "继续导入" : "批量拨号");
        LButton.setImageResource(R.drawable.img_backw);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BulkDialingActivity.class));
    }

    public static void startWithJx(Context context) {
        Intent intent = new Intent(context, BulkDialingActivity.class);
        intent.putExtra("jx", "jx");
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_bulk_dialing;
    }

    @OnClick(R.id.FileView)
    public void FileViewClick() {
        if (getIntent().getStringExtra("jx") != null) {
            FileImportActivity.startWithFlag(this);
            // Finishing after the handoff means that, in the continue flow, pressing back on the
            // import screen skips this chooser.
            finish();
        } else {
            FileImportActivity.start(this);
        }
    }

    @OnClick(R.id.MailListView)
    public void MailListViewClick() {
        if (getIntent().getStringExtra("jx") != null) {
            AddressBookImportActivity.startForJx(this);
            finish();
        } else {
            AddressBookImportActivity.start(this);
        }
    }

    @OnClick(R.id.CopyView)
    public void CopyViewClick() {
        if (getIntent().getStringExtra("jx") != null) {
            CopyActivity.startForImport(this);
            finish();
        } else {
            CopyActivity.start(this);
        }
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
