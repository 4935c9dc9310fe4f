// Stand-in for youth banner 1.x's loader.ImageLoaderInterface.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Makes the view a banner page is shown in, and draws one of the banner's images into it.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    /**
     * Shows {@code path}, one element of the list given to Banner.setImages, in {@code imageView}.
     */
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context, Object path);
}
