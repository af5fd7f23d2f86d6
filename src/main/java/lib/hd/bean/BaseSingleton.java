/*
 * Base for singletons; subclasses implement free() to release their state.
 */
package lib.hd.bean;

/**
 * 单例模式的基类
 * 子类必须要有释放方法
 */

public abstract class BaseSingleton {
    protected String TAG = this.getClass().getSimpleName();
    
    /**
     * 子类必须实现释放操作
     */
    public abstract void free();

}
