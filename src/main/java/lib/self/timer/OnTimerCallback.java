/*
 * Callback interface with a single method for a timer tick.
 */
package lib.self.timer;

/**
 * 定时器回调接口
 */
public interface OnTimerCallback {

	public void onTimerTick();
}
