/*
 * Splash screen that routes the app on after a delay. onCreate stores the install channel in the
 * shared Constants object and asks a presenter for start-up content. When that content arrives,
 * the first picture (if any) is loaded into img, and the timer thread starts. After three seconds
 * the thread hops to the UI thread and goes through the generated permissions dispatcher, which
 * runs queryAndRoute once the listed permissions are granted. queryAndRoute reads every stored
 * SmsTemplate off the main thread. An empty table leads to the guide, which first saves a template
 * so the next launch takes the advertisement route instead.
 */
package com.dx.myapplication.Home.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.ShowUserContentBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Dao.entity.SmsTemplate;
import com.dx.myapplication.Dao.repository.SmsTemplateRepository;
import com.dx.myapplication.Home.presenter.UserContentPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.image.FitViewTransformation;
import com.squareup.picasso.Picasso;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import rx.Observer;

import java.util.List;

@RuntimePermissions
public class StartUpActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;

    /**
     * Created in onCreate with the activity's subscription container, so its requests are tracked
     * with the screen's other subscriptions.
     */
    private UserContentPresenter presenter;

    @Override
    public int intiLayout() {
        return R.layout.home_activity_start_up;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the presenter request, so the channel code is already set when that request
        // is made.
        Constants.getConstants().setChannelCode(getChannelCode(this));
        presenter = new UserContentPresenter(this, mCompositeSubscriptions);
        presenter.showUserContent(new BasePresenter.Callback() {
            @Override
            public void getData(Object object) {
                ShowUserContentBean bean = (ShowUserContentBean) object;
                // With an empty result list no picture is shown, but the timer still starts below,
                // so routing does not depend on having an image.
                if (bean.getResultList().size() > 0) {
                    Picasso.with(StartUpActivity.this).load(bean.getResultList().get(0).getPPath())
                            .transform(new FitViewTransformation(img)).into(img);
                }
                // A Thread can be started only once, so this relies on getData being called a
                // single time.
                timerThread.start();
            }
        });
    }

    /**
     * The generated StartUpActivityPermissionsDispatcher calls this method only after these
     * permissions are granted; calling it directly skips that check.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.SEND_SMS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO
    })
    public void queryAndRoute() {
        // Added to the activity's composite, so the load is tracked with the screen's other
        // subscriptions.
        mCompositeSubscriptions.add(new SmsTemplateRepository()
                .loadAll()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object object) {
                        // onNext receives the full list of stored templates from loadAll.
                        List<SmsTemplate> smsTemplates = (List<SmsTemplate>) object;
                        // No stored template sends the user to the guide; one or more, for example
                        // after the guide saved its marker, sends them to the advertisement
                        // screen.
                        if (smsTemplates.size() == 0) {
                            goToGuide();
                        } else {
                            goToAdvertisement();
                        }
                    }
                }));
    }

    private void goToGuide(){
        // A placeholder row whose only role is to make the table non-empty on later launches.
        SmsTemplate smsTemplate = new SmsTemplate();
        smsTemplate.setContent("ok");
        // Navigation waits for the save to complete, so the marker exists before the guide opens.
        new SmsTemplateRepository().save(smsTemplate, new SmsTemplateRepository.SaveCallback() {
            @Override
            public void onComplete() {
                GuideActivity.start(StartUpActivity.this);
                // Finishing removes the splash screen from the back stack after either route.
                finish();
            }
        });
    }

    private void goToAdvertisement(){
        AdvertisementActivity.start(this);
        finish();
    }

    // Waits three seconds, then requests the permissions and routes on.
    Thread timerThread = new Thread(new Runnable() {

        @Override
        public void run() {
            try {
                // A fixed 3000 ms delay, counted from when the start-up content callback fires,
                // not from onCreate.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // An interrupt only logs the exception; the permission check still runs, just
                // earlier.
                e.printStackTrace();
            }

            // Moves back to the main thread, where the permission request and any navigation it
            // leads to must run.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Either calls queryAndRoute at once, if the permissions are already held, or
                    // requests them; the answer comes back through onRequestPermissionsResult.
                    StartUpActivityPermissionsDispatcher.queryAndRouteWithPermissionCheck(StartUpActivity.this);
                }
            });
        }
    });

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the dispatcher, which issued the request, so queryAndRoute can
        // run after the grant.
        StartUpActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Returns null for a null activity and "" when the package or its metadata is missing.
     * Otherwise it returns the UMENG_CHANNEL string from the manifest metadata, which
     * Bundle.getString gives as null when that key is absent.
     */
    public static String getChannelCode(Activity activity) {
        if (activity == null) {
            return null;
        }
        String channelCode = "";
        try {
            PackageManager pm = activity.getPackageManager();
            if (pm != null) {
                // GET_META_DATA is needed; without it appInfo.metaData is not filled in.
                ApplicationInfo appInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                if ((appInfo != null) && (appInfo.metaData != null)) {
                    channelCode = appInfo.metaData.getString("UMENG_CHANNEL");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package only logs the exception, and the method returns the initial "".
            e.printStackTrace();
        }
        return channelCode;
    }


}
