/*
 * Lists documents whose names contain the requested type on external storage, or in a folder the
 * user picks, lets the user filter and tick them, and imports the ticked files. loadFiles clears
 * the lists, scans on a background thread with scanFiles (or reuses the shared cache in
 * Constants), and posts the result back to replace both the full list and the shown list. The
 * search watcher rebuilds the shown list from the full list on each change. textClick gathers the
 * ticked entries from the full list, sends them to the import presenter, and routes the JSON
 * result to whichever screen should receive it.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.FilePicker;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.FileBean;
import com.dx.myapplication.Bean.FileImportBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Adapter.SelectDocumentAdapter;
import com.dx.myapplication.Home.presenter.PaperImportPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.myapplication.View.SwipeLayout.SwipeLayoutManager;
import com.dx.myapplication.util.DateFormatter;
import com.dx.myapplication.util.LoadingDialog;
import com.dx.myapplication.util.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectDocumentActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener {


    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.LButton)
    ImageView LButton;

    @BindView(R.id.EtSearch)
    EditText EtSearch;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shown list backing the adapter. It is cleared and refilled in place and never reassigned,
     * because the adapter keeps this same reference.
     */
    private List<FileBean> files = new ArrayList<>();
    /**
     * Full loaded set. The search filter reads from it, and textClick gathers ticked entries from
     * it.
     */
    private List<FileBean> allFiles = new ArrayList<>();
    private SelectDocumentAdapter adapter;

    private PaperImportPresenter importPresenter;

    public static void startWithType(Context context,String type) {
        // If the cached files are for a different type, the cache is dropped so loadFiles rescans.
        // Only the first cached entry is checked, for example a cached "plan.xls" with type ".doc"
        // clears the whole cache.
        if(Constants.getConstants().getFiles().size()>0&& Constants.getConstants().getFiles().get(0).getmFile().getName().indexOf(type)==-1){
            Constants.getConstants().getFiles().clear();
        }
        Intent intent = new Intent(context, SelectDocumentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    public static void startWithJx(Context context,String type) {
        if(Constants.getConstants().getFiles().size()>0&& Constants.getConstants().getFiles().get(0).getmFile().getName().indexOf(type)==-1){
            Constants.getConstants().getFiles().clear();
        }
        Intent intent = new Intent(context, SelectDocumentActivity.class);
        // The "jx" extra changes only where textClick sends the import result; scanning is the
        // same as in startWithType.
        intent.putExtra("jx", "jx");

        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_select_document;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("选择文档");
        text.setText("导入");
        LButton.setImageResource(R.drawable.img_backw);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        importPresenter = new PaperImportPresenter(this, mCompositeSubscriptions);

        adapter = new SelectDocumentAdapter(this, files);
        sortListView.setAdapter(adapter);
        // The first load passes useCache=true, so a non-empty cache is reused instead of rescanning.
        loadFiles(null, true);
        EtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box restores the full set. Otherwise the filter keeps names that
                // contain the typed text, ignoring case, so typing "rep" keeps "Report2020".
                if ("".equals(EtSearch.getText() + "")) {
                    files.clear();
                    files.addAll(allFiles);
                    adapter.notifyDataSetChanged();
                } else {
                    files.clear();
                    for (FileBean model : allFiles) {
                        if (model.getFileName().toUpperCase().indexOf((EtSearch.getText() + "").toUpperCase()) != -1) {
                            files.add(model);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Nothing more is loaded here; the footer is closed after a 2000 ms delay.
        refreshlayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // useCache=false forces a fresh scan of the storage root, which also overwrites the shared
        // cache.
        loadFiles(null, false);
        refreshlayout.finishRefresh(2000);
    }


    @OnClick(R.id.SelectDocumentText)
    public void SelectDocumentTextClick() {
        // Without read permission the click does nothing, and no request is made here.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            FilePicker filePicker = new FilePicker(this, 0);
            filePicker.setOnFilePickListener(new FilePicker.OnFilePickListener() {

                @Override
                public void onFilePicked(String currentPath) {
                    // The picked folder is scanned without the cache, and the result then replaces
                    // the shared cache.
                    loadFiles(currentPath, false);
                }
            });
            filePicker.show();
        }

    }

    @OnClick(R.id.text)
    public void textClick() {
        // Every ticked entry is imported, shown by the search or not.
        List<File> fileList = new ArrayList<>();
        // Reads allFiles rather than files, so entries hidden by the current search are still
        // imported.
        for (FileBean bean : allFiles) {
            if (bean.getJudge()) {
                fileList.add(bean.getmFile());
            }
        }
        // With nothing ticked, a message is shown and the presenter is not called.
        if (fileList.size() <= 0) {
            new MessageDialog(this).setMessage(false, "请选择文件").show();
            return;
        }

        importPresenter.importPapers(fileList, getIntent().getStringExtra("type"), new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                FileImportBean bean = (FileImportBean) o;
                // Routing order: an open LocalMsgActivity wins, then an open PlatformMsgActivity.
                // Otherwise, with the "jx" extra, the result is posted to both import-result
                // screens, and without it ImportSucceededActivity is started with the JSON.
                if (RxBus.getInstance().isRegistered(LocalMsgActivity.class)) {
                    RxBus.getInstance().post(LocalMsgActivity.class, JSON.toJSONString(bean.getResultList()));
                }else if (RxBus.getInstance().isRegistered(PlatformMsgActivity.class)) {
                    RxBus.getInstance().post(PlatformMsgActivity.class, JSON.toJSONString(bean.getResultList()));
                } else if (getIntent().getStringExtra("jx") != null) {
                    RxBus.getInstance().post(ImportSucceededActivity2.class, JSON.toJSONString(bean.getResultList()));
                    RxBus.getInstance().post(ImportSucceededActivity.class, JSON.toJSONString(bean.getResultList()));
                } else {
                    ImportSucceededActivity.start(SelectDocumentActivity.this, JSON.toJSONString(bean.getResultList()));
                }
                // This screen closes after each routed result, whichever branch ran.
                finish();
            }
        });
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    /**
     * folder is the folder to scan, or null for the external storage root. useCache=true lets a
     * non-empty cache be used instead of a scan. Both lists are cleared and the adapter is
     * refreshed first, so old entries disappear while loading.
     */
    public void loadFiles(final String folder, final boolean useCache) {
        // An open swipe menu would otherwise stay attached to a row that is about to disappear.
        SwipeLayoutManager.getInstance().closeCurrentLayout();//关闭当前打开的侧滑菜单
        SwipeLayoutManager.getInstance().clearCurrentLayout();
        files.clear();
        allFiles.clear();
        adapter.notifyDataSetChanged();
        // A Handler built with no arguments uses the calling thread's Looper, so when loadFiles
        // runs on the UI thread the final post also runs there.
        Handler mHandler = new Handler();
        // The scan fills its own list; the shown lists change only on the UI thread.
        final List<FileBean> found = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    // The scan starts only after a fixed 1000 ms pause, whichever path is taken.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The cache is used only when it has entries and the caller allows it; an empty
                // cache always leads to a scan.
                if (Constants.getConstants().getFiles().size() > 0 && useCache) {
                    found.addAll(Constants.getConstants().getFiles());
                } else {
                    runOnUiThread(new Runnable() { // UI thread
                        @Override
                        public void run() {
                            // The loading dialog is shown only on the scanning path; a cache hit
                            // skips it.
                            LoadingDialog.create(SelectDocumentActivity.this).show();
                        }
                    });

                    File path = null;
                    if (folder != null) {
                        path = new File(folder);
                    } else {
                        String root = getExternalStoragePath();
                        path = root != null ? new File(root) : null;
                    }
                    // Without mounted storage there is nothing to scan.
                    if (path != null) {
                        scanFiles(path, 0, found);
                    }
                    // The shared cache is replaced even when the scan found nothing, so a later
                    // cached load with an empty cache scans again.
                    Constants.getConstants().getFiles().clear();
                    Constants.getConstants().getFiles().addAll(found);
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // allFiles is filled only here, after loading finishes, so the search
                        // filter works on the full loaded set. A later load's result replaces an
                        // earlier one.
                        files.clear();
                        allFiles.clear();
                        files.addAll(found);
                        allFiles.addAll(found);
                        adapter.notifyDataSetChanged();
                        // The title shows the number of files found, replacing the screen title
                        // set in onCreate.
                        TitleText.setText(files.size() + "");
                        LoadingDialog.create(SelectDocumentActivity.this).dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * depth counts the folders below the scan root. Recursion stops at 6, so only entries at
     * levels 0 through 5 are read.
     */
    private void scanFiles(File rootFolder, int depth, List<FileBean> found) {
        // Example: the root's own entries are read at depth 0, and files five folders down are
        // read at depth 5. Folders found at depth 5 would be entered at 6 and return at once.
        if (depth == 6) {
            return;
        }
        // listFiles returns null for unreadable folders; those are skipped.
        File[] entries = rootFolder.listFiles();
        if (entries != null) {
            for (File file : entries) {
                // Inside "/Android/" only data folders are searched, deeper levels only for Tencent apps
                if (file.getPath().indexOf("/Android/") != -1) {
                    if (file.getPath().indexOf("/data") == -1) {
                        continue;
                    }
                    if (depth >= 3 && file.getPath().indexOf("com.tencent") == -1) {
                        continue;
                    }
                }
                if (file.isDirectory()) {
                    scanFiles(file, depth + 1, found);
                } else {
                    String name = file.getName();
                    // Matching is a plain substring test anywhere in the name, so with type ".doc"
                    // a file named "a.docx" also passes.
                    if (name.indexOf(getIntent().getStringExtra("type")) == -1) {
                        continue;
                    }

                    FileBean bean = new FileBean();
                    // The extension is cut at the last dot, so "report.v2.doc" becomes
                    // "report.v2". When type contains a dot, any matching name has one, so
                    // lastIndexOf is not -1 here.
                    String baseName = name.substring(0, name.lastIndexOf("."));
                    DateFormatter dateFormatter = new DateFormatter();
                    String time = dateFormatter.format(file.lastModified());
                    // Integer division rounds down, so a 2600-byte file shows "2kb" and anything
                    // under 1024 bytes shows "0kb".
                    String size = file.length() / 1024 + "kb";
                    bean.setFileName(baseName);
                    bean.setTime(time);
                    bean.setSize(size);
                    bean.setmFile(file);
                    found.add(bean);
                }
            }
        }
    }

    public void openFile(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileProvider", new File(filePath));
            //临时赋予读取Uri权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        // NEW_TASK lets the viewer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置intent的data和Type属性。
        try {
            // Only .doc, .xls and .txt get a MIME type; for any other type no viewer is started
            // and nothing is shown.
            if (".doc".equals(getIntent().getStringExtra("type"))) {
                intent.setDataAndType(uri, "application/msword");
                startActivity(intent);
            } else if (".xls".equals(getIntent().getStringExtra("type"))) {
                intent.setDataAndType(uri, "application/vnd.ms-excel");
                startActivity(intent);
            } else if (".txt".equals(getIntent().getStringExtra("type"))) {
                intent.setDataAndType(uri, "text/plain");
                startActivity(intent);
            }
        } catch (Exception e) {
            new MessageDialog(this).setMessage(false, "没有找到打开该文件的应用程序").show();
        }
    }

    /**
     * Returns the external storage root as a path, or null when storage is not mounted, which
     * makes loadFiles skip the scan.
     */
    private String getExternalStoragePath() {
        // 获取SdCard状态
        String state = android.os.Environment.getExternalStorageState();
        // 判断SdCard是否存在并且是可用的
        File sdCardDir = null;
        if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            sdCardDir = android.os.Environment.getExternalStorageDirectory();
            Log.e("qq", "外部存储可用..." + sdCardDir.toString());
        }
        return sdCardDir == null ? null : sdCardDir.toString();
    }

}
