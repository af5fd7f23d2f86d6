// Stand-in for the image picker's com.lzy.imagepicker.bean.ImageItem (not served): one picked picture.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Absolute file path of the picture. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
