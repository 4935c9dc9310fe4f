// Stand-in for youth banner 1.x's Banner: a small working replacement written from the app's callers.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images given to {@link #setImages} one after another, each for {@link #DELAY_MS} ms,
 * through the loader given to {@link #setImageLoader}. One page view is made by the loader and
 * drawn again for each image, so whatever the loader sets on it (a click listener, for example)
 * belongs to the image being shown.
 */
public class Banner extends FrameLayout {

    private static final int DELAY_MS = 3000;

    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private List<?> images = new ArrayList<>();
    private View page;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /**
     * Shows the first image and, when there are several, starts moving on to the next one.
     * Calling it again starts over with the images set last.
     */
    public Banner start() {
        removeCallbacks(next);
        removeAllViews();
        page = null;
        if (images.isEmpty()) {
            return this;
        }
        page = imageLoader.createImageView(getContext(), images.get(0));
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(0);
        if (images.size() > 1) {
            postDelayed(next, DELAY_MS);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private void show(int index) {
        current = index;
        imageLoader.displayImage(getContext(), images.get(index), page);
    }
}
