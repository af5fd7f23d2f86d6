/*
 * Checks that GlobalNotifier delivers each published event to a subscriber once, and on the main
 * looper even when the event is published from another thread. It also checks that delivery stops
 * after unSubscribe. The listener records "type/data" and appends "@main" when it runs on the main
 * looper.
 */
package lib.hd.notify;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import lib.hd.notify.GlobalNotifier.TNotifyType;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class GlobalNotifierTest {

    @Test
    public void publishReachesSubscribersOnTheMainThreadUntilUnsubscribed() throws Exception {
        final List<String> got = new ArrayList<>();
        GlobalNotifier.OnGlobalNotifier o = (type, data) ->
                got.add(type + "/" + data + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : ""));
        GlobalNotifier n = GlobalNotifier.getInstance();
        n.subscribe(o);
        // The same listener is subscribed twice, yet the expected list holds one entry per
        // publish.
        n.subscribe(o);
        n.publish(TNotifyType.login_conflict);

        // Publishes from a worker thread. After join, the main looper is idled so that any
        // delivery posted to it runs before the assertion.
        Thread t = new Thread(() -> n.publish(TNotifyType.order_list_refresh, 5));
        t.start();
        t.join();
        shadowOf(Looper.getMainLooper()).idle();

        n.unSubscribe(o);
        // Published after unSubscribe, so red_home must not appear in the list.
        n.publish(TNotifyType.red_home);
        // login_conflict was published without data, so its data prints as null.
        assertEquals("[login_conflict/null@main, order_list_refresh/5@main]", got.toString());
    }
}
