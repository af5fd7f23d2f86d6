// Stand-in for the image picker's com.lzy.imagepicker.loader.ImageLoader (not served): how the picker draws
// a picture into an ImageView; the app supplies one through ImagePicker.setImageLoader.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
