/*
 * Loads each URL in the given list into a row's ImageView with Picasso, applying two
 * transformations. The list is held by reference, so its owner can change it and then notify the
 * adapter to redraw. InstantiationView finds the single image view, and logic starts the load for
 * the URL at that position.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.R;
import com.dx.myapplication.image.FitViewTransformation;
import com.dx.myapplication.image.RoundedCornersTransform;

import java.util.List;

public class FeedbackImageAdapter extends BaseListViewAdapter {

    private List<String> imageUrls;

    public FeedbackImageAdapter(Context context, List<String> imageUrls) {
        super(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_problem_feedback;
    }

    @Override
    public int mCount() {
        return imageUrls.size();
    }

    @Override
    public void logic(ViewHolder holder, View view, int i) {
        FeedbackImageViewHolder viewHolder = (FeedbackImageViewHolder) holder;
        // Picasso applies transformations in the order they are added. FitViewTransformation,
        // which is given the target view, runs first, and RoundedCornersTransform(20) then runs on
        // its output.
        com.squareup.picasso.Picasso.with(context).load(imageUrls.get(i)).transform(new FitViewTransformation(viewHolder.image)).transform(new RoundedCornersTransform(20)).into(viewHolder.image);
    }

    public class FeedbackImageViewHolder extends ViewHolder {
        ImageView image;
    }


    @Override
    public ViewHolder InstantiationView(View view) {
        FeedbackImageViewHolder viewHolder = new FeedbackImageViewHolder();
        viewHolder.image = (ImageView) view.findViewById(R.id.img);
        return viewHolder;
    }

}
