/*
 * Shows one link from the launching intent, either as a QR code image or as plain text, and makes
 * the okText button act on whichever form is shown. The "title" extra picks the mode. When it
 * equals "生成二维码", the "url" extra is drawn as a code with a logo, and the button saves a snapshot
 * of that image. Any other title shows the url as text, and the button copies it to the clipboard.
 * onCreate and okTextClick each re-read the title and compare it to the same literal, so both
 * checks must change together.
 */
package com.dx.myapplication.Home.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.util.QrCodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GetQrActivity extends BaseActivity {
    @BindView(R.id.qeImg)
    ImageView qeImg;
    @BindView(R.id.ljText)
    TextView ljText;
    @BindView(R.id.okText)
    TextView okText;

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;


    @Override
    public int intiLayout() {
        return R.layout.home_activity_getqr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText(getIntent().getStringExtra("title"));
        LButton.setImageResource(R.drawable.img_backw);
        // The constant is on the left of equals, so a missing title extra gives false here rather
        // than a NullPointerException, and the screen falls into the copy-link branch.
        if ("生成二维码".equals(getIntent().getStringExtra("title"))) {
            ljText.setVisibility(View.GONE);
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.img_long);
            // The code is asked for at 100 by 100 pixels, with the img_long drawable passed as the
            // logo.
            Bitmap bitmap = QrCodeUtils.createQrCode(getIntent().getStringExtra("url"), 100, 100, logo);
            qeImg.setImageBitmap(bitmap);
        } else {
            ljText.setText(getIntent().getStringExtra("url"));
            qeImg.setVisibility(View.GONE);
            // The button's label is switched so the same okText view serves as the copy action.
            okText.setText("复制链接");
        }
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    @OnClick(R.id.okText)
    public void okTextClick() {
        if ("生成二维码".equals(getIntent().getStringExtra("title"))) {
            // The image is captured from the view as it is drawn on screen, not taken from the
            // original bitmap. createBitmap copies the cache because disabling the cache on the
            // next line destroys the cached bitmap.
            qeImg.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(qeImg.getDrawingCache());
            qeImg.setDrawingCacheEnabled(false);
            // The name is the current time in milliseconds, so 123456789 becomes "123456789.jpg".
            // Two saves in the same millisecond would write the same file.
            saveImage(bitmap, System.currentTimeMillis() + "");
        } else {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Appending "" turns the displayed CharSequence into a String, which is the exact text
            // shown in ljText.
            clipboard.setText(ljText.getText() + "");
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(false, "复制成功").show();
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into a "yingtan" folder at the root of external
     * storage, then asks the media scanner to index it. The mkdir result is not checked. An open
     * or write failure shows 保存失败, and the file is closed either way.
     */
    public void saveImage(Bitmap image, String name) {
        File file = new File(Environment.getExternalStorageDirectory(), "yingtan");
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName = name + ".jpg";
        File currentFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The success dialog appears only after flush and close succeed. The second close in
            // finally does nothing for an already-closed FileOutputStream.
            fos.close();
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(false, "保存成功").show();
            //通知图片更新
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(this, new String[]{currentFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(uri);
                        sendBroadcast(mediaScanIntent);
                    }
                });
            } else {
                // On older releases, a MEDIA_MOUNTED broadcast for the whole folder stands in for
                // a per-file scan.
                String relationDir = currentFile.getParent();
                File parentDir = new File(relationDir);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(parentDir.getAbsoluteFile())));
            }
        } catch (IOException e) {
            e.printStackTrace();
            new MessageDialog(this).setMessage(false, "保存失败").show();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
