package lib.hd.listener;

/**
 * <pre>
 * 处理与广告页相关的事件。
 * </pre>
 */
public interface IAdListener {
    /** 去下一页 */
    public void goToNext();
    /** 去主页 */
    public void goToMain();
    /** 去新手引导页 */
    public void goToNewTip();
}
