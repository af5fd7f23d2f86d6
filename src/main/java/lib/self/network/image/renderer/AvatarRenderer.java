package lib.self.network.image.renderer;

/**
 * 头像: shown cropped to a circle, like CircleRenderer
 */
public class AvatarRenderer extends CircleRenderer {
}
