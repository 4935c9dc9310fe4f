/*
 * Binds a list of image URLs to rows holding one image each, loading them with Picasso as rounded,
 * view-fitted pictures. The list is kept by reference and read on each bind, so its contents at
 * bind time decide what is shown.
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

public class PhotoAdapter extends BaseListViewAdapter {

    private List<String> photos;

    public PhotoAdapter(Context context, List<String> photos) {
        super(context);
        this.photos = photos;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_common_problem_content;
    }

    @Override
    public int mCount() {
        return photos.size();
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        PhotoViewHolder vh = new PhotoViewHolder();
        vh.photoView = (ImageView) view.findViewById(R.id.img);
        return vh;
    }

    @Override
    public void logic(ViewHolder base, View view, int position) {
        PhotoViewHolder vh = (PhotoViewHolder) base;
        // Null entries skip loading; the view is cleared, so a recycled row keeps no picture.
        if (photos.get(position) != null) {
            // Picasso applies the transforms in the order added: corners are rounded with argument
            // 20 first, then the result goes through FitViewTransformation for this view.
            com.squareup.picasso.Picasso.with(context).load(photos.get(position))
                    .transform(new RoundedCornersTransform(20))
                    .transform(new FitViewTransformation(vh.photoView))
                    .into(vh.photoView);
        } else {
            // Cancelling stops a load started for this view at an earlier position from finishing
            // later and putting its picture back.
            com.squareup.picasso.Picasso.with(context).cancelRequest(vh.photoView);
            vh.photoView.setImageDrawable(null);
        }
    }

    public class PhotoViewHolder extends ViewHolder {
        ImageView photoView;

        public PhotoViewHolder() {
            super();
        }
    }
}
