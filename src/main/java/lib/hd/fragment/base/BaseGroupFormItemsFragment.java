/*
 * Base for fragments that show grouped form items. It uses lazy loading, subscribes to
 * GlobalNotifier after initialization, and unsubscribes in onDestroyView. Its onEvent helpers send
 * every event to both Stats and TDStats, with or without a parameter map.
 */
package lib.hd.fragment.base;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.notify.GlobalNotifier;
import lib.self.ex.formItem.group.GroupFormItemEx;
import lib.self.ex.formItem.group.GroupFormItemsFragmentEx;
import lib.self.stats.Stats;

abstract public class BaseGroupFormItemsFragment<T extends GroupFormItemEx> extends GroupFormItemsFragmentEx<T>
        implements GlobalNotifier.OnGlobalNotifier {
    /**
     * Empty, so no title bar setup happens by default.
     */
    @Override
    public void initTitleBar() {
    }

    /**
     * No-op hook left for subclasses.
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
        // Runs after super so the fragment is fully initialized before any notification arrives.
        GlobalNotifier.getInstance().subscribe(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the subscription made in afterInitCompleted when the view goes away.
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
        // TDStats takes an empty string as its third argument.
        TDStats.onEvent(getContext(), id, "", map);
    }
}
