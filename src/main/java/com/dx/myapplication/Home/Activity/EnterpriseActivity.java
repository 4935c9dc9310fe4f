/*
 * Shows a page whose HTML body and download link come from EnterpriseEditionPresenter, with a back
 * button that closes the screen. onCreate creates the presenter, sets the title and back icon,
 * then requests the data. The callback fills the WebView and only then wires the DownloadText
 * click, so that button does nothing until the data arrives.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.ShowEnterpriseEditionBean;
import com.dx.myapplication.Home.presenter.EnterpriseEditionPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;

public class EnterpriseActivity extends BaseActivity {
    private EnterpriseEditionPresenter presenter;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.webview)
    WebView webview;
    public static void start(Context context) {
        context.startActivity(new Intent(context, EnterpriseActivity.class));
    }
    @Override
    public int intiLayout() {
        return R.layout.home_activity_enterprise;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=new EnterpriseEditionPresenter(this,mCompositeSubscriptions);
        TitleText.setText("升级到企业版");
        LButton.setImageResource(R.drawable.img_backw);
        //获取详情信息
        presenter.loadEnterpriseEdition(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                ShowEnterpriseEditionBean responseObj= (ShowEnterpriseEditionBean) data;
                // The text is prefixed with a style block that caps image width at 100%, so wide
                // images fit the WebView. A null text leaves the WebView empty, but the download
                // button is still wired below.
                if(responseObj.getResult().getText() != null){
                    webview.loadDataWithBaseURL(null, "<head><style>img{max-width:100% !important;}</style></head>" + responseObj.getResult().getText(), "text/html", "UTF-8", null);
                }
                findViewById(R.id.DownloadText).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openLink(responseObj.getResult().getUrl());
                    }
                });
            }
        });
    }
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
    /**
     * Opens link in whatever app handles ACTION_VIEW for the parsed Uri. A link counts as usable
     * if "http" appears anywhere in it, so both http and https values pass. A null link, or one
     * without "http", shows the invalid-address dialog instead.
     */
    private void openLink(String link) {
        if (link == null || link.indexOf("http") == -1) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(false,"无效地址").show();
        } else {
            Uri uri = Uri.parse(link);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        }
    }
}
