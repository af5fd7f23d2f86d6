/*
 * Base for plain fragments. It uses lazy loading, stays subscribed to GlobalNotifier from the end
 * of initialization until its view is destroyed, and reports each event to both Stats and TDStats.
 */
package lib.hd.fragment.base;

import com.td.stats.TDStats;

import java.util.HashMap;

import lib.hd.notify.GlobalNotifier;
import lib.self.ex.fragment.FragmentEx;
import lib.self.stats.Stats;

abstract public class BaseFragment extends FragmentEx implements GlobalNotifier.OnGlobalNotifier {

	/**
	 * Left empty, so no title bar is set up here.
	 */
	@Override
	public void initTitleBar() {

	}

	/**
	 * No-op hook for subclasses to fill in.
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
		// Subscribes only after the superclass completes its own initialization.
		GlobalNotifier.getInstance().subscribe(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Paired with the subscribe above, so the listener is removed together with the view.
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
		// An empty string goes to TDStats ahead of the map.
		TDStats.onEvent(getContext(), id, "", map);
	}
}
