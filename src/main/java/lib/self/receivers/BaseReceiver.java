/*
 * Broadcast receiver that keeps the Context it was built with. A subclass registers through
 * register, and unRegister removes it from that same context.
 */
package lib.self.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

public abstract class BaseReceiver extends BroadcastReceiver {

	protected Context mContext;

	public BaseReceiver(Context context) {
		mContext = context;
	}

	public void unRegister() {
		mContext.unregisterReceiver(this);
	}

	public abstract void register();
}
