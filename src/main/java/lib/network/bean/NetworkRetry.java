package lib.network.bean;

/**
 * 重连策略: 先立即重连count次, 再每隔delay毫秒重连countDelay次
 */
public class NetworkRetry {

    private int mCount;
    private int mCountDelay;
    private final long mDelay;

    /**
     * @param count      立即重连的次数
     * @param countDelay 延迟重连的次数
     * @param delay      延迟重连的间隔(毫秒)
     */
    public NetworkRetry(int count, int countDelay, long delay) {
        mCount = count;
        mCountDelay = countDelay;
        mDelay = delay;
    }

    /**
     * @return true: 还可以立即重连(已减去一次)
     */
    public boolean reduceCountDelay() {
        if (mCount > 0) {
            mCount--;
            return true;
        }
        return false;
    }

    /**
     * @return true: 还可以延迟重连(已减去一次)
     */
    public boolean reduceCount() {
        if (mCountDelay > 0) {
            mCountDelay--;
            return true;
        }
        return false;
    }

    public long getDelay() {
        return mDelay;
    }
}
