package com.dx.myapplication.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * Scales the image to the width of the target view, keeping its aspect ratio. Before the view is
 * laid out (width 0) the image is left as it is.
 */
public class FitViewTransformation implements Transformation {

    private ImageView target;

    public FitViewTransformation(ImageView target) {
        this.target = target;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int targetWidth = target.getWidth();
        if (targetWidth <= 0 || source.getWidth() == targetWidth) {
            return source;
        }
        int targetHeight = (int) ((long) source.getHeight() * targetWidth / source.getWidth());
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "FitViewTransformation" + target.getWidth();
    }
}
