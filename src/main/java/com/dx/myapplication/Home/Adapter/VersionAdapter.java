/*
 * Fills a version list through BaseListViewAdapter's hooks. Row 0 gets one label prefix and every
 * later row another, each followed by that entry's version string. A row's download text is shown
 * only when its bean has a url, and tapping it passes that url to an ACTION_VIEW intent.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.GetVersionBean;
import com.dx.myapplication.R;

import java.util.List;

/**
 * The installed version, then the server's. A row with a url offers its download in the browser.
 */
public class VersionAdapter extends BaseListViewAdapter {

    private List<GetVersionBean.ResultListBean> versions;

    public VersionAdapter(Context context, List<GetVersionBean.ResultListBean> versions) {
        super(context);
        this.versions = versions;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_version;
    }

    @Override
    public int mCount() {
        return versions.size();
    }

    @Override
    public void logic(ViewHolder holder, View view, final int position) {
        VersionViewHolder viewHolder = (VersionViewHolder) holder;
        // The prefix depends only on position, so the entry at index 0 must be the installed
        // version.
        viewHolder.versionText.setText((position == 0 ? "当前版本：" : "最新版本：") + versions.get(position).getVersion());
        // GONE rather than INVISIBLE, so a row without a url leaves no blank space where the link
        // would be.
        viewHolder.downloadText.setVisibility(versions.get(position).getUrl() != null ? View.VISIBLE : View.GONE);
        // The listener is set even on hidden links. A GONE view receives no taps, so it only fires
        // when a url exists.
        viewHolder.downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose an app, such as a browser, to open the parsed
                // url.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versions.get(position).getUrl())));
            }
        });
    }

    public class VersionViewHolder extends ViewHolder {
        TextView versionText;
        TextView downloadText;
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        VersionViewHolder viewHolder = new VersionViewHolder();
        viewHolder.versionText = (TextView) view.findViewById(R.id.VersionText);
        viewHolder.downloadText = (TextView) view.findViewById(R.id.DownloadText);
        return viewHolder;
    }
}
