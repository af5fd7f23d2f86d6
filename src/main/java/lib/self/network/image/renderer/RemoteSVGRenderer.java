package lib.self.network.image.renderer;

/**
 * 远程头像: an avatar image from the server, shown cropped to a circle. Only bitmap formats are
 * decoded; an SVG body fails to decode and leaves the placeholder.
 */
public class RemoteSVGRenderer extends CircleRenderer {
}
