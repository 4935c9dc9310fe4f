/*
 * Shows a full-screen advert with a five-second countdown and then moves on to SignInActivity.
 * onCreate asks AdvertPresenter for the advert. If at least one entry comes back, it loads the
 * first image, keeps its link and starts a background countdown thread; if none do, it goes
 * straight to sign-in. Tapping the image reports the click, opens the link with a view intent and
 * closes. The skip view, the countdown reaching 0 and leaving the screen all end the loop through
 * the shared volatile skipped flag. skipAd checks that flag, so it opens sign-in at most once.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.ShowAdvertBean;
import com.dx.myapplication.Home.presenter.AdvertPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.image.FitViewTransformation;
import com.squareup.picasso.Picasso;

public class AdvertisementActivity extends BaseActivity {


    /**
     * Once true, the countdown loop stops on its next pass. Set by the first skip, the advert's
     * click or leaving the screen.
     */
    private volatile boolean skipped = false;

    /**
     * Seconds shown in TimeText. The countdown thread writes it and the UI thread reads it, which
     * is why it is volatile. It counts 5, 4, and so on down to 0.
     */
    private volatile int secondsLeft = 5;

    private AdvertPresenter advertPresenter;
    /**
     * Replaced by the first advert's link once the advert loads. imgClick acts only while this is
     * non-null.
     */
    private String adUrl="https://www.baidu.com";
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.TimeText)
    TextView TimeText;
    @OnClick(R.id.SkipView)
    public void SkipViewClick() {
     skipAd();
    }
    @OnClick(R.id.img)
    public void imgClick() {
        if(adUrl!=null) {
            // The link opens only in the callback, so nothing happens if the click report never
            // calls back.
            advertPresenter.clickAdvert(2, new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                    openUrl(adUrl);
                    // Set so the countdown thread stops without also opening sign-in.
                    skipped=true;
                    finish();
                }
            });
        }
    }



    @Override
    public int intiLayout() {
        return R.layout.home_activity_advertisement;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context,AdvertisementActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advertPresenter=new AdvertPresenter(this,mCompositeSubscriptions);
        // Only the first advert in the returned list is used.
        advertPresenter.loadAdvert("2", new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                ShowAdvertBean data = (ShowAdvertBean) o;
                if(data.getAdvertList().size()>0) {
                    if(data.getAdvertList().get(0).getImgs()!=null) {
                        Picasso.with(AdvertisementActivity.this).load(data.getAdvertList().get(0).getImgs()).transform(new FitViewTransformation(AdvertisementActivity.this.img)).into(AdvertisementActivity.this.img);
                    }
                    adUrl=data.getAdvertList().get(0).getUrl();
                    // The countdown starts only once advert data has arrived.
                    startCountdown();
                }else{
                    skipAd();
                }
            }
        });

    }


    /**
     * synchronized with the flag check, so the UI thread and the countdown thread cannot both get
     * past it.
     */
    private synchronized void skipAd() {
        // A skip tapped as the countdown reaches 0 opens sign-in only once.
        if (skipped) {
            return;
        }
        skipped = true;
        SignInActivity.start(AdvertisementActivity.this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, so it neither writes to the unbound views nor opens sign-in.
        skipped = true;
    }

    private void openUrl(String url) {
        // Any address not containing "http" is refused with a message rather than opened, for
        // example a bare domain with no scheme.
        if (url.indexOf("http") == -1) {
            new MessageDialog(this).setMessage(false, "无效地址").show();
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Counts down on its own thread. Each pass posts the current value to the UI thread. At 0 the
     * loop calls skipAd and stops; otherwise it sleeps one second and decrements. Starting at 5,
     * it shows 5S, 4S and so on down to 0S, then skips about five seconds later.
     */
    private void startCountdown() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!skipped) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Once the screen is left its views are unbound.
                            if (!skipped) {
                                TimeText.setText(secondsLeft + "S");
                            }
                        }
                    });
                    // Checked after posting, so "0S" is shown before skipAd runs.
                    if (secondsLeft == 0) {
                        skipAd();
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts one wait short; the count still goes down.
                        e.printStackTrace();
                    }
                    secondsLeft--;
                }
            }
        }).start();
    }

}
