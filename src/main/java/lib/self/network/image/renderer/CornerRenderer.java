package lib.self.network.image.renderer;

/**
 * 圆角: the image is centre-cropped and its corners rounded by a radius in px
 */
public class CornerRenderer extends BaseRenderer {

    private int mRadius;

    public CornerRenderer(int radiusPx) {
        mRadius = radiusPx;
    }

    public int getRadius() {
        return mRadius;
    }
}
