/*
 * Update-check screen that lists two version entries through VersionAdapter. onCreate fetches the
 * latest version from VersionPresenter and reads the installed versionName. When the fetched
 * version is not newer, it clears the fetched entry's url. It then adds the installed entry and
 * the fetched entry to versionList and refreshes the list.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.GetVersionBean;
import com.dx.myapplication.Home.Adapter.VersionAdapter;
import com.dx.myapplication.Home.presenter.VersionPresenter;
import com.dx.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查更新
 */

public class ToUpdateActivity extends BaseActivity {


    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;

    private VersionAdapter adapter;
    /**
     * Given to the adapter at creation and later filled in place, followed by
     * notifyDataSetChanged.
     */
    private List<GetVersionBean.ResultListBean> versionList = new ArrayList<>();
    private VersionPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ToUpdateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_to_update;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("检查更新");
        LButton.setImageResource(R.drawable.img_backw);
        adapter = new VersionAdapter(this, versionList);
        listview.setAdapter(adapter);
        presenter = new VersionPresenter(this, mCompositeSubscriptions);
        presenter.getVersion(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                GetVersionBean bean = (GetVersionBean) data;
                GetVersionBean.ResultListBean currentVersion = getCurrentVersion();

                // Example: fetched "1.2" and installed "1.10" compare 2 against 10, giving -8, so
                // the url is cleared; only a newer fetched version keeps its url.
                if (compareVersions(bean.getResultList().getVersion(), currentVersion.getVersion()) <= 0) {//版本号 小于等于 当前版本
                    bean.getResultList().setUrl(null);
                }
                // The installed entry is added first and the fetched entry second, so the list
                // shows them in that order.
                versionList.add(currentVersion);
                versionList.add(bean.getResultList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    /**
     * Compares dotted versions part by part as numbers, so 1.10 is newer than 1.9.
     */
    private static int compareVersions(String a, String b) {
        // Splits on literal dots. A part that is not a plain integer makes parseInt throw, and a
        // null version string throws before the loop.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so "1.2" equals "1.2.0". Only the sign of the result
            // matters: "1.10" against "1.9" gives 10 - 9 = 1.
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * Wraps the installed versionName in the same bean type as the server entry so both fit one
     * list.
     */
    private GetVersionBean.ResultListBean getCurrentVersion() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        GetVersionBean.ResultListBean bean = new GetVersionBean.ResultListBean();
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            bean.setVersion(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package lookup fails, the bean is returned with no version set.
        return bean;
    }
}
