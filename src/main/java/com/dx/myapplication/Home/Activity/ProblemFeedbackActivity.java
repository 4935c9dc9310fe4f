/*
 * Collects feedback text and images. Each image picked through the system content picker is copied
 * into the cache folder and added to two parallel lists: files for upload, and images as file
 * addresses that the grid adapter shows. On submit, an empty text stops at a dialog. Otherwise the
 * files, if any, go to FeedBackPresenter.uploadMore, whose callback passes the returned address to
 * addFeedback; addFeedback posts the text with that address and closes the screen when the
 * presenter calls back. Clicks arrive through the ButterKnife bindings.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.UploadMoreBean;
import com.dx.myapplication.Home.Adapter.FeedbackImageAdapter;
import com.dx.myapplication.Home.presenter.FeedBackPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈: a description and picked images. The images are uploaded first, then the feedback is
 * sent with their address, and the screen closes.
 */
public class ProblemFeedbackActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.FeedbackEdit)
    EditText FeedbackEdit;
    @BindView(R.id.gridView)
    GridView gridView;

    private FeedBackPresenter presenter;
    private FeedbackImageAdapter adapter;
    /**
     * The picked images copied into the cache folder, and the same files as addresses for the
     * grid.
     */
    private List<File> files = new ArrayList<>();
    private List<String> images = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, ProblemFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_problem_feedback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("问题反馈");
        text.setText("历史记录");
        LButton.setImageResource(R.drawable.img_backw);
        // The presenter gets the activity and the base class's subscription holder, and serves
        // both the upload and the feedback post.
        presenter = new FeedBackPresenter(this, mCompositeSubscriptions);
        // The adapter is given the images list itself; onActivityResult grows that list and then
        // calls notifyDataSetChanged.
        adapter = new FeedbackImageAdapter(this, images);
        gridView.setAdapter(adapter);
    }

    @OnClick(R.id.text)
    public void textClick() {
        HistoryActivity.start(this);
    }

    @OnClick(R.id.AddImgText)
    public void AddImgTextClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without an address leaves both lists
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Uploads need a file, and the picker gives a content address, so the image is copied.
            File file = new File(getCacheDir(), "feedback" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the copy.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a failed copy nothing is added, so files and images stay the same length.
                return;
            }
            // files and images are appended together, so position i in each names the same image.
            files.add(file);
            images.add(Uri.fromFile(file).toString());
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.SubmitText)
    public void SubmitTextClick() {
        // Only an empty text is refused; text made only of spaces passes.
        if ("".equals(FeedbackEdit.getText() + "")) {
            new MessageDialog(this).setMessage(false, "请输入反馈内容").show();
        } else if (files.size() == 0) {
            addFeedback(null);
        } else {
            // Every picked file goes in one uploadMore call, and the single address in its
            // UploadMoreBean becomes feedbackImg.
            presenter.uploadMore(files, new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                    addFeedback(((UploadMoreBean) data).getOssUrl());
                }
            });
        }
    }

    /**
     * imageUrl is what the upload returned, or null when no image was picked.
     */
    private void addFeedback(String imageUrl) {
        Map<String, Object> map = new HashMap<>();
        // The text is read again here, after any upload, so it is what the box holds at send time.
        map.put("feedbackContent", FeedbackEdit.getText() + "");
        if (imageUrl != null) {
            map.put("feedbackImg", imageUrl);
        }
        presenter.addFeedback(map, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                // The screen closes only when the presenter calls back.
                finish();
            }
        });
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
