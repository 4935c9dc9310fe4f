package com.dx.myapplication.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Crops the centre square out of the image, its side the shorter of width and height.
 */
public class SquareCropTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "SquareCropTransformation";
    }
}
