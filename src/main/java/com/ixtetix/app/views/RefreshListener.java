/*
 * Declares pull-to-refresh callbacks and three numbered refresh states, with hint text passed
 * through hintChange.
 */
package com.ixtetix.app.views;

public interface RefreshListener {
    int DROP_DOWN_REFRESH = 1;//下拉刷新状态
    int RELEASE_AND_REFRESH = 2;//释放刷新状态
    int REFRESHING = 3;//刷新中...


    void setWidthX(int width);
    void loadMore();
    void startRefresh();
    void hintChange(String Strout, int state);
}
