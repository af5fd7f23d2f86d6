package lib.self.network.image.renderer;

/**
 * 使图片变成圆形
 *
 */
public class CircleRenderer extends BaseRenderer {
}
