/*
 * Base for grouped list fragments. It keeps a GlobalNotifier subscription from the end of
 * initialization until its view is destroyed, and reports events to both Stats and TDStats.
 */
package lib.hd.fragment.base;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.notify.GlobalNotifier;
import lib.self.ex.fragment.list.GroupListFragmentEx;
import lib.self.stats.Stats;

abstract public class BaseGroupListFragment<T> extends GroupListFragmentEx<T> implements GlobalNotifier.OnGlobalNotifier {
    @Override
    protected void afterInitCompleted() {
        super.afterInitCompleted();
        // Subscribes after super has finished initialization.
        GlobalNotifier.getInstance().subscribe(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the subscribe above, so notifications stop along with the view.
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
        // An empty string is passed to TDStats before the map.
        TDStats.onEvent(getContext(), id, "", map);
    }
}
