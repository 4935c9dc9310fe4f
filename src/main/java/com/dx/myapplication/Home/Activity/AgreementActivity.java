/*
 * Shows a titled agreement or notice page whose body comes from the launching Intent. start packs
 * a title and a content string, and onCreate picks how to render that content. Plain text goes
 * into text1 inside sview, while HTML fragments or a URL go into the WebView, which is then set up
 * with JavaScript, DOM storage and cache-first loading. Certificate errors cancel the page load,
 * and downloads are handed to whatever app answers a VIEW intent for the URL.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.R;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.sview)
    View sview;


    @BindView(R.id.text1)
    TextView text1;

    /**
     * Both extras are read back in onCreate. content must not be null, because onCreate calls
     * indexOf on it with no check.
     */
    public static void start(Context context, String title, String content) {
        Intent starter = new Intent(context, AgreementActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("content", content);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText(getIntent().getStringExtra("title"));
        LButton.setImageResource(R.drawable.img_backw);
        if (getIntent().getStringExtra("content").indexOf("http") != 0 && getIntent().getStringExtra("content").indexOf("<a>") == -1 && getIntent().getStringExtra("content").indexOf("<p") == -1) {
            sview.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            text1.setText(getIntent().getStringExtra("content"));
        } else {
            // Content that reached this branch but does not start with "http" is treated as an
            // HTML fragment.
            if (getIntent().getStringExtra("content").indexOf("http") != 0) {
                webview.setVisibility(View.VISIBLE);
                sview.setVisibility(View.GONE);
                // The prepended style block caps images at the view width, so wide pictures do not
                // force sideways scrolling.
                String cssStyle = "<head><style>img{max-width:100% !important;}</style></head>";
                String html = getIntent().getStringExtra("content");
                webview.loadDataWithBaseURL(null, cssStyle + html, "text/html", "UTF-8", null);
            } else {
                webview.setVisibility(View.VISIBLE);
                sview.setVisibility(View.GONE);
                // Content with "http" at index 0 is loaded as a URL.
                webview.loadUrl(getIntent().getStringExtra("content"));
            }
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources when they exist, even expired ones, and
        // goes to the network only otherwise.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the load on any certificate error, so such a page does not
                // proceed.
                handler.cancel();
            }
        }); //设置Web视图
        // 下载功能
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not done inside the WebView; the URL is passed to another app
                // through a browsable VIEW intent.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_agreement;
    }

    /**
     * The click is bound to left_button, which is a different view from the LButton image whose
     * icon onCreate sets.
     */
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

}
