/*
 * Picasso transformation that paints the source through a bitmap shader into a rounded rectangle
 * on a new bitmap of the same size, so the area outside each corner stays transparent.
 */
package com.dx.myapplication.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds the image's corners with the given radius in pixels.
 */
public class RoundedCornersTransform implements Transformation {

    private int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rectangle below spans exactly the source's bounds, so the shader maps each pixel to
        // the same source pixel and CLAMP never stretches edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Putting the radius in the key keeps results for different radii apart in Picasso's
        // cache.
        return "RoundedCornersTransform" + radius;
    }
}
