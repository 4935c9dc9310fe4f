/*
 * Bottom sheet of share and export targets, each reporting a short key to an ExportListener and
 * then closing. Three buttons go to onShare: two pass a SHARE_MEDIA platform and the third passes
 * null. Two more go to onExportOption with a boolean flag. A close button only dismisses. show()
 * anchors the window at the bottom at full width.
 */
package com.dx.myapplication.Home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dx.myapplication.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ExportDialog extends Dialog {

    private ExportListener listener;

    public ExportDialog(@NonNull Context context, ExportListener listener) {
        super(context, R.style.HomeDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_export);

        // Closes without calling the listener, so the caller gets no callback.
        findViewById(R.id.EndImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.QQImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share handler calls the listener first and closes afterwards, so the
                // listener runs while the sheet is still showing.
                listener.onShare("qq", SHARE_MEDIA.QQ);
                dismiss();
            }
        });
        findViewById(R.id.WxImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShare("wx", SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        findViewById(R.id.BdImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No SHARE_MEDIA is passed for "bd", so onShare must accept a null media.
                listener.onShare("bd", null);
                dismiss();
            }
        });

        findViewById(R.id.ErImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // qr is true for "er" (QR code) and false for "lj" (link).
                listener.onExportOption("er", true);
                dismiss();
            }
        });
        findViewById(R.id.LjImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onExportOption("lj", false);
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // BOTTOM gravity, full width and zero decor padding make the sheet sit flush along the
        // bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height  = WindowManager.LayoutParams.WRAP_CONTENT;

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    public interface ExportListener {
        void onShare(String title, SHARE_MEDIA media);
        void onExportOption(String title, boolean qr);
    }
}
