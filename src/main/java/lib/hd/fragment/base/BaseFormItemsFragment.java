/*
 * Base fragment for form-item pages. It uses lazy loading, subscribes to GlobalNotifier once
 * initialization completes, and unsubscribes when its view is destroyed. onEvent sends each event
 * id, with optional parameters, to both Stats and TDStats.
 */
package lib.hd.fragment.base;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.bean.item.BaseFormItem;
import lib.hd.notify.GlobalNotifier;
import lib.self.ex.formItem.FormItemsFragmentEx;
import lib.self.stats.Stats;

abstract public class BaseFormItemsFragment<T extends BaseFormItem> extends FormItemsFragmentEx<T>
        implements GlobalNotifier.OnGlobalNotifier {
    /**
     * Left empty, so no title bar setup is done unless a subclass overrides it.
     */
    @Override
    public void initTitleBar() {
    }

    /**
     * No-op hook for subclasses to override.
     */
    public void getDataFromNet() {
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    protected void afterInitCompleted() {
        super.afterInitCompleted();
        // Subscribes only after the superclass finishes initialization.
        GlobalNotifier.getInstance().subscribe(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the subscription made in afterInitCompleted, so notifications stop with the view.
        GlobalNotifier.getInstance().unSubscribe(this);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {

    }

    //【保护基本方法】
    protected void onEvent(String id) {
        Stats.onEvent(getContext(), id);
        TDStats.onEvent(getContext(), id);
    }

    protected void onEvent(String id, HashMap<String, String> map) {
        Stats.onEvent(getContext(), id, map);
        // TDStats gets an empty string as its third argument, ahead of the map.
        TDStats.onEvent(getContext(), id, "", map);
    }
}
