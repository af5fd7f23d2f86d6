/*
 * Fans a location result out to every subscribed OnLocationListener. The singleton's constructor
 * creates the static subscriber list, so the list exists only after getInstance(). subscribe,
 * unSubscribe and both publish methods lock the same instance, so a publish and a list change
 * never overlap.
 */
package lib.hd.location;

import java.util.ArrayList;
import java.util.List;

import lib.hd.bean.city.GpsCity;

/**
 * <pre>
 * gps定位后的出版者。负责传递数据给各个监听者。
 * </pre>
 */
public final class LocationPublisher {
    private static LocationPublisher sInstance = null;

    private static List<OnLocationListener> sSubscriberList = null;

    private LocationPublisher() {
        sSubscriberList = new ArrayList<OnLocationListener>();
    }

    public static LocationPublisher getInstance() {
        if (sInstance == null) {
            sInstance = new LocationPublisher();
        }
        return sInstance;
    }

    /**
     * There is no duplicate check: a listener added twice is called twice per publish, and
     * unSubscribe removes one of those entries.
     */
    public synchronized void subscribe(OnLocationListener aSubscriber) {
        sSubscriberList.add(aSubscriber);
    }

    public synchronized void unSubscribe(OnLocationListener aSubscriber) {
        sSubscriberList.remove(aSubscriber);
    }

    /**
     * Callbacks run under the lock over a copy of the list; a subscriber that subscribes or
     * unsubscribes from inside its callback takes effect from the next publish.
     */
    public void publishSucceed(GpsCity aData) {
        synchronized (this) {
            for (OnLocationListener subscriber : new ArrayList<OnLocationListener>(sSubscriberList)) {
                subscriber.onLocationSucceed(aData);
            }
        }
    }

    /**
     * Same locking and copy as publishSucceed, calling onLocationFailed() instead.
     */
    public void publishFailed() {
        synchronized (this) {
            for (OnLocationListener subscriber : new ArrayList<OnLocationListener>(sSubscriberList)) {
                subscriber.onLocationFailed();
            }
        }
    }

    /**
     * 定位结束回调接口。
     */
    public interface OnLocationListener {
        public void onLocationSucceed(GpsCity aData);
        public void onLocationFailed();
    }
}
