/*
 * Shows feedback entries with date, status, content and up to three thumbnails from a list held by
 * reference. A result of 0 shows as pending in type1 colour, and any other value shows as resolved
 * in buttontext1 colour; the same field gates the row click.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.MyFeedBackBean;
import com.dx.myapplication.Home.Activity.SolutionActivity;
import com.dx.myapplication.R;
import com.dx.myapplication.image.SquareCropTransformation;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends BaseListViewAdapter {
    /**
     * Held by reference; mCount and each bind read it directly.
     */
    private List<MyFeedBackBean.ResultBean.ListBean> list;

    public FeedbackAdapter(Context context, List<MyFeedBackBean.ResultBean.ListBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_history;
    }

    @Override
    public int mCount() {
        return list.size();
    }

    @Override
    public void logic(ViewHolder base, View view, final int position) {
        FeedbackViewHolder holder = (FeedbackViewHolder) base;
        holder.timeText.setText(list.get(position).getFeedbackDate() != null ? list.get(position).getFeedbackDate() : "");
        // Null date and content fall back to empty text, so a recycled row never keeps the
        // previous entry's text.
        if (list.get(position).getResult() == 0) {
            holder.typeText.setText("待处理");
            holder.typeText.setTextColor(context.getResources().getColor(R.color.type1));
        } else {
            holder.typeText.setText("已解决");
            holder.typeText.setTextColor(context.getResources().getColor(R.color.buttontext1));
        }
        holder.problemText.setText(list.get(position).getFeedbackContent() != null ? list.get(position).getFeedbackContent() : "");
        // The bound of 3 matches the three ImageViews in Imgs, so extra images are not shown. A
        // view with no image, or a null entry, is cleared, so a recycled row shows no picture of
        // the item it showed before.
        for (int i = 0; i < 3; i++) {
            if (i < list.get(position).getFeedBackImgList().size() && list.get(position).getFeedBackImgList().get(i) != null) {
                // Picasso loads each image with SquareCropTransformation applied into the
                // ImageView at the same index, so image 0 goes to img1, image 1 to img2 and image
                // 2 to img3.
                com.squareup.picasso.Picasso.with(context).load(list.get(position).getFeedBackImgList().get(i)).transform(new SquareCropTransformation()).into(holder.Imgs.get(i));
            } else {
                // Cancelling first stops an earlier load still in flight for this recycled view
                // from filling it after it is cleared.
                com.squareup.picasso.Picasso.with(context).cancelRequest(holder.Imgs.get(i));
                holder.Imgs.get(i).setImageDrawable(null);
            }
        }
        // Only resolved feedback opens the solution page
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getResult() != 0) {
                    // Passes the whole list entry to SolutionActivity.start.
                    SolutionActivity.start(context, list.get(position));
                }
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        FeedbackViewHolder holder = new FeedbackViewHolder();
        holder.timeText = (TextView) view.findViewById(R.id.TimeText);
        holder.typeText = (TextView) view.findViewById(R.id.TypeText);
        holder.problemText = (TextView) view.findViewById(R.id.ProblemText);
        // The order of these adds fixes which view each index 0 to 2 refers to in logic.
        holder.Imgs = new ArrayList<>();
        holder.Imgs.add((ImageView) view.findViewById(R.id.img1));
        holder.Imgs.add((ImageView) view.findViewById(R.id.img2));
        holder.Imgs.add((ImageView) view.findViewById(R.id.img3));
        return holder;
    }

    public class FeedbackViewHolder extends ViewHolder {
        TextView timeText, typeText, problemText;
        List<ImageView> Imgs;
    }
}
