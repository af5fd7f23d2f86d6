// Stand-in for the image picker's com.lzy.imagepicker.view.CropImageView (not served): only the crop-frame
// shapes that callers pass to ImagePicker.setStyle.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
