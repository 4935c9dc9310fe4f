/*
 * Lists imported phone numbers, each starting ticked, lets the user pick a hang-up SMS template,
 * and saves the ticked numbers as a task under a name typed into a dialog. Numbers come from a
 * JSON string array in the start intent and from later RxBus messages posted under this class.
 * Both go through addTels, which appends, refreshes the list and updates the count. The template
 * id lives in smsModelId, is set from the template screen's result, and is shown as set or not
 * set. Saving builds the task map and, once SaveTaskPresenter calls back, brings MainActivity to
 * the top.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.ImportSucceededBean;
import com.dx.myapplication.Home.Adapter.ImportAdapter;
import com.dx.myapplication.Home.dialog.PreservationDialog;
import com.dx.myapplication.Home.presenter.SaveTaskPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.myapplication.util.MessageDialog;

import rx.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The imported numbers, each ticked, saved as a new bulk-dial task. "继续导入" opens the import
 * screens in continue-import mode; they post the further numbers to this screen over RxBus under
 * its class.
 */
public class ImportSucceededActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.NumText)
    TextView NumText;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.TemplateText)
    TextView TemplateText;

    /**
     * The adapter is given this same list, so addTels only needs notifyDataSetChanged to show what
     * it appended.
     */
    protected List<ImportSucceededBean> tels = new ArrayList<>();
    protected ImportAdapter adapter;
    /**
     * Id of the hang-up SMS template; "0" means none.
     */
    protected String smsModelId = "0";

    /**
     * tels is a JSON list of phone numbers.
     */
    public static void start(Context context, String tels) {
        Intent intent = new Intent(context, ImportSucceededActivity.class);
        intent.putExtra("data", tels);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_import_succeeded;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("导入成功");
        LButton.setImageResource(R.drawable.img_backw);
        // The adapter must exist before addTels runs, because addTels notifies it.
        adapter = new ImportAdapter(this, tels);
        listview.setAdapter(adapter);
        if (getIntent().getStringExtra("data") != null) {
            // Without the data extra the list starts empty and fills only from bus messages.
            addTels(JSON.parseArray(getIntent().getStringExtra("data"), String.class));
        }
        // Keyed by the running class, so ImportSucceededActivity2 has a key of its own.
        RxBus.getInstance().register(getClass(), new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                // Each message is converted to text and parsed as a JSON string array. For
                // example, ["100","200"] appends two ticked numbers after the existing ones.
                addTels(JSON.parseArray(o + "", String.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering under the same class key stops later posts from reaching a screen that has
        // closed.
        RxBus.getInstance().unregister(getClass());
    }

    /**
     * Appends the numbers, ticked.
     */
    protected void addTels(List<String> list) {
        for (String tel : list) {
            ImportSucceededBean bean = new ImportSucceededBean();
            bean.setTel(tel);
            bean.setJudge(true);
            tels.add(bean);
        }
        adapter.notifyDataSetChanged();
        // Counts every number, ticked or not. For example, 3 from the intent plus 2 from the bus
        // shows 共5个号码.
        NumText.setText("共" + tels.size() + "个号码");
    }

    protected void showTemplate() {
        // Any id other than "0" shows 已设置.
        TemplateText.setText("0".equals(smsModelId) ? "未设置" : "已设置");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MsgTemplateActivity returns the picked id with result code 0; back returns no data.
        if (data != null && data.getStringExtra("id") != null) {
            smsModelId = data.getStringExtra("id");
            showTemplate();
        }
    }

    @OnClick(R.id.JxText)
    public void JxTextClick() {
        // Opens the import screens in continue-import mode. Their numbers return through the RxBus
        // observer registered in onCreate.
        BulkDialingActivity.startWithJx(this);
    }

    @OnClick(R.id.TemplateText)
    public void TemplateTextClick() {
        // Passes the current id. The picked id comes back through onActivityResult.
        MsgTemplateActivity.startForResult(this, smsModelId);
    }

    @OnClick(R.id.PreservationText)
    public void PreservationTextClick() {
        // Only ticked numbers are collected. If none are ticked, a dialog asks the user to pick
        // and nothing is saved.
        List<String> list = new ArrayList<>();
        for (ImportSucceededBean bean : tels) {
            if (bean.isJudge()) {
                list.add(bean.getTel());
            }
        }
        if (list.size() == 0) {
            new MessageDialog(this).setMessage(false, "请选择号码").show();
            return;
        }
        save(list);
    }

    /**
     * Saves the ticked numbers as a new task, then opens the task tab's bulk-dial list.
     */
    protected void save(final List<String> list) {
        // Nothing is sent until the user confirms a name in the dialog.
        new PreservationDialog(this, new PreservationDialog.PreservationListener() {
            @Override
            public void onConfirm(String name) {
                Map<String, Object> map = new HashMap<>();
                map.put("taskName", name);
                map.put("telList", list);
                // hangUpSms 0 sends the template smsNodelId after each call, 1 sends nothing.
                map.put("hangUpSms", "0".equals(smsModelId) ? 1 : 0);
                // Sent even when it is "0", so the request always carries both hangUpSms and
                // smsNodelId.
                map.put("smsNodelId", smsModelId);
                new SaveTaskPresenter(ImportSucceededActivity.this, mCompositeSubscriptions).saveTask(map, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        Intent intent = new Intent(ImportSucceededActivity.this, MainActivity.class);
                        // Together these flags reuse a running MainActivity and close the screens
                        // above it, this one included, instead of stacking a new copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("notoken", "1");
                        startActivity(intent);
                    }
                });
            }
        }).show();
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
