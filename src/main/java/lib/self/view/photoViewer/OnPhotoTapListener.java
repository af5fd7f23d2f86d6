package lib.self.view.photoViewer;

import android.view.View;

/**
 * A tap on the photo: x and y are where it fell, as fractions (0 to 1) of the shown photo's
 * width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
