/*
 * Lets the user choose a txt, Word or Excel import, opens SelectDocumentActivity with the matching
 * extension, and then closes itself. Launching through startWithFlag adds the "jx" extra. Each
 * choice handler checks only whether that extra is present, calling startWithJx if it is and
 * startWithType if not.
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

public class FileImportActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TxtText)
    TextView TxtText;
    @BindView(R.id.WordText)
    TextView WordText;
    @BindView(R.id.ExcelText)
    TextView ExcelText;
    public static void start(Context context) {
        context.startActivity(new Intent(context, FileImportActivity.class));
    }
    public static void startWithFlag(Context context){
        Intent intent = new Intent(context, FileImportActivity.class);
        intent.putExtra("jx", "jx");
        context.startActivity(intent);
    }
    @Override
    public int intiLayout() {
        return R.layout.home_activity_file_import;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("文档导入");
        LButton.setImageResource(R.drawable.img_backw);
        // Fixed text for the three preview labels: four lines each for the txt and Word labels,
        // and a column header with three numbered rows for the Excel label.
        TxtText.setText("138****0000\n138****0000\n138****0000\n138****0000");
        WordText.setText("138****0000\n138****0000\n138****0000\n138****0000");
        ExcelText.setText("       A\n1 138****0000\n2 138****0000\n3 138****0000");
    }
    @OnClick(R.id.TxtView)
    public void TxtViewClick() {
        // getStringExtra returns null when the screen was opened via start, so that path goes to
        // startWithType. Any non-null value selects startWithJx, not only "jx".
        if(getIntent().getStringExtra("jx")!=null){
            SelectDocumentActivity.startWithJx(this,".txt");
        }else {
            SelectDocumentActivity.startWithType(this, ".txt");
        }
        // Because this screen finishes right after starting the next one, going back from the
        // document picker does not return here.
        finish();
    }
    @OnClick(R.id.WordView)
    public void WordViewClick() {
        if(getIntent().getStringExtra("jx")!=null){
            SelectDocumentActivity.startWithJx(this,".doc");
        }else {
            SelectDocumentActivity.startWithType(this, ".doc");
        }
        finish();
    }
    @OnClick(R.id.ExcelView)
    public void ExcelViewClick() {
        if(getIntent().getStringExtra("jx")!=null){
            SelectDocumentActivity.startWithJx(this,".xls");
        }else {
            SelectDocumentActivity.startWithType(this, ".xls");
        }
        finish();
    }
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
