/*
 * Declares start and stop pairs for three refresh styles.
 */
package lib.self.ex.interfaces;

/**
 * 页面刷新,如有:下拉刷新/加载对话框刷新
 */
public interface IRefresh {

    public void dialogRefresh();

    public void stopDialogRefresh();

    public void embedRefresh();

    public void stopEmbedRefresh();

    public void swipeRefresh();

    public void stopSwipeRefresh();

    /**
     * Takes a TRefreshWay naming one of the three styles.
     */
    public void refresh(TRefreshWay refreshWay);

    public void stopRefresh();

    //刷新方式
    public enum TRefreshWay {
        dialog, embed, swipe//对话框,嵌入式(加载出现在界面合适位置),滑动刷新
    }
}
