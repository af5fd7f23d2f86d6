package lib.live.mediaplayer.input;

/**
 * 软键盘的打开和关闭
 */
public interface InputStateListener {

    /**
     * @param height 键盘高度(px)
     */
    void onInputOpened(int height);

    void onInputClosed(int height);
}
