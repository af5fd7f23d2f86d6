package lib.self.ex.interfaces;

import androidx.annotation.LayoutRes;

/**
 * Activity/Fragment初始化步骤
 */
public interface IInitialize {

    /**
     * 内容布局的ID
     */
    @LayoutRes
    public int getContentViewId();

    /**
     * 头部view的布局ID
     */
    @LayoutRes
    public int getContentHeaderViewId();

    /**
     * 数据初始化：传递过来的参数，adapter列表的数据初始化等
     */
    public void initData();

    /**
     * 初始化titlebar
     */
    public void initTitleBar();

    /**
     * 完成控件的获取，如findViewById
     */
    public void findViews();

    /**
     * 对控件的属性进行赋值：listener、adapter等等
     */
    public void setViewsValue();
}
