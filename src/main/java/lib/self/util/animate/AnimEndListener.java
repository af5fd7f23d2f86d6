/*
 * Callback with one method, called when an animation finishes.
 */
package lib.self.util.animate;

/**
 * 动画执行完毕回调
 * 
 */
public interface AnimEndListener {

	public void onAnimEnd();
}
