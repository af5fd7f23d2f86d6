/*
 * Base for grouped list fragments built on SRGroupListFragmentEx. It skips title bar setup,
 * subscribes to GlobalNotifier after initialization, and unsubscribes when its view is destroyed.
 * Its onEvent sends events to both Stats and TDStats.
 */
package lib.hd.fragment.base;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.notify.GlobalNotifier;
import lib.self.ex.fragment.list.SRGroupListFragmentEx;
import lib.self.stats.Stats;

abstract public class BaseSRGroupListFragment<T> extends SRGroupListFragmentEx<T> implements GlobalNotifier.OnGlobalNotifier {
    /**
     * Left empty, so no title bar is configured here.
     */
    @Override
    public void initTitleBar() {
    }

    @Override
    protected void afterInitCompleted() {
        super.afterInitCompleted();
        // Subscribes only after super completes initialization.
        GlobalNotifier.getInstance().subscribe(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the subscription together with the view.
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
        // The third argument to TDStats is an empty string.
        TDStats.onEvent(getContext(), id, "", map);
    }
}
