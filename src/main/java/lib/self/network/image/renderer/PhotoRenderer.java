package lib.self.network.image.renderer;

/**
 * 照片: the whole image is shown, scaled to fit inside the view without cropping
 */
public class PhotoRenderer extends BaseRenderer {
}
