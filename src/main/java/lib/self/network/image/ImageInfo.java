/*
 * Width and height of a loaded image, handed to NetworkImageListener.onImageSet.
 */
package lib.self.network.image;

public interface ImageInfo {
    int getWidth();
    int getHeight();
}
