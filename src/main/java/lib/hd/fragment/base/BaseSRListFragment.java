/*
 * Base for list fragments built on SRListFragmentEx. It skips title bar setup, subscribes to
 * GlobalNotifier after initialization, and reports events to both Stats and TDStats. Unlike the
 * other bases, it unsubscribes in onDestroy rather than onDestroyView.
 */
package lib.hd.fragment.base;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.notify.GlobalNotifier;
import lib.self.ex.fragment.list.SRListFragmentEx;
import lib.self.stats.Stats;

abstract public class BaseSRListFragment<T> extends SRListFragmentEx<T> implements GlobalNotifier.OnGlobalNotifier {
    /**
     * Empty, so no title bar is set up by default.
     */
    @Override
    public void initTitleBar() {
    }

    @Override
    protected void afterInitCompleted() {
        super.afterInitCompleted();
        // Subscribes only once super has finished initialization.
        GlobalNotifier.getInstance().subscribe(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because this runs in onDestroy, the subscription outlives a destroyed view, for example
        // while the fragment sits on the back stack, and ends only when the fragment itself is
        // destroyed.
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
        // TDStats gets an empty string before the map.
        TDStats.onEvent(getContext(), id, "", map);
    }
}
