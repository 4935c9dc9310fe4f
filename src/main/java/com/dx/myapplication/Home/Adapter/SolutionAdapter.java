/*
 * Shows one image per URL in a RecyclerView, loading each through Picasso. Every load runs
 * FitViewTransformation, built from the row's own ImageView, then RoundedCornersTransform(20), and
 * Picasso sets the result on that same view.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dx.myapplication.R;
import com.dx.myapplication.image.FitViewTransformation;
import com.dx.myapplication.image.RoundedCornersTransform;

import java.util.List;

/**
 * The images of a feedback's solution, from their URLs.
 */
public class SolutionAdapter extends RecyclerView.Adapter<SolutionAdapter.ImageViewHolder> {

    private Context context;
    private List<String> imageUrls;

    public SolutionAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_problem_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Picasso applies transformations in the order they are added. FitViewTransformation takes
        // the holder's ImageView, so it is created afresh on each bind. Calling into on a recycled
        // view cancels any earlier load still pending for that view.
        com.squareup.picasso.Picasso.with(context).load(imageUrls.get(position)).transform(new FitViewTransformation(holder.image)).transform(new RoundedCornersTransform(20)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img);
        }
    }
}
