// Stand-in for com.lzy.imagepicker.loader.ImageLoader (ImagePicker library, not served): how the picker draws
// a local picture into a view. Written from its implementation GlideImageLoader.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
