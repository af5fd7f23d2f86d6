package lib.self.network.image.renderer;

/**
 * 属性设计器
 * 对图片设置的属性实现接口
 *
 */
public abstract class BaseRenderer {
}
