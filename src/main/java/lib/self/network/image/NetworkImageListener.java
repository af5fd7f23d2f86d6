/*
 * Image-load callback; both methods are empty, so a subclass overrides only what it needs.
 */
package lib.self.network.image;

public class NetworkImageListener {
    public void onImageSet(ImageInfo imageInfo) {
    }

    public void onFailure() {
    }
}
