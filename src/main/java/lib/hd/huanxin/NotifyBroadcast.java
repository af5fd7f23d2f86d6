/*
 * Turns every broadcast it receives into an update_unread notification on the IM notifier,
 * ignoring the intent's contents.
 */
package lib.hd.huanxin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lib.hd.notify.IMNotifier;

public class NotifyBroadcast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		IMNotifier.inst().notify(IMNotifier.TIMNotifyType.update_unread);
	}

}
