/*
 * Renderer that only stores a blur radius, which is 15 unless passed to the constructor.
 */
package lib.self.network.image.renderer;

/**
 * 对图片进行模糊设置
 *
 */
public class BlurRenderer extends BaseRenderer {

    private int mRadius = 15;

    public BlurRenderer() {
    }

    public BlurRenderer(int radius) {
        mRadius = radius;
    }

    public int getRadius() {
        return mRadius;
    }
}
