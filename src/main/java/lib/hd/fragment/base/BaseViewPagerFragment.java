/*
 * Base for pager fragments. It is subscribed to GlobalNotifier from the end of initialization
 * until its view is destroyed, and it sends each event to both Stats and TDStats.
 */
package lib.hd.fragment.base;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.notify.GlobalNotifier;
import lib.self.ex.fragment.ViewPagerFragmentEx;
import lib.self.stats.Stats;

abstract public class BaseViewPagerFragment extends ViewPagerFragmentEx implements GlobalNotifier.OnGlobalNotifier {
    @Override
    protected void afterInitCompleted() {
        super.afterInitCompleted();
        // Subscribes after super completes initialization.
        GlobalNotifier.getInstance().subscribe(this);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the subscribe above, so notifications stop with the view.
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
