/*
 * Wraps the Baidu location client as a lazily built singleton that turns one GPS fix into a city
 * looked up on the server. start() starts the client, and the first fix received while started
 * stops it again and sends the fix's longitude and latitude as a getGpsCity request through a
 * NetworkExecutor. The reply is parsed into a GpsCityResponse. On success the city, with the fix's
 * coordinates saved into it, goes to LocationPublisher; otherwise, or on a network error,
 * publishFailed() is called.
 */
package lib.hd.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import lib.hd.bean.city.GpsCity;
import lib.hd.network.BaseJsonParser;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.network.response.GpsCityResponse;
import lib.network.NetworkExecutor;
import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.AppEx;
import lib.self.LogMgr;

import org.json.JSONException;

/**
 * <pre>
 * 封装百度定位
 * </pre>
 */
public class Location {
    private final static String TAG = Location.class.getSimpleName();
    
    private static final String KProdName = "示例产品";
    /**
     * Coordinates come back in Baidu's bd09ll latitude/longitude system and are sent to the server
     * and saved into the city unchanged.
     */
    private static final String KBaiduCoorType = "bd09ll";

    /**
     * Set by start() and cleared by stop(); it keeps both idempotent and makes the listener drop
     * fixes that arrive after a stop.
     */
    private boolean mIsStarted = false;
    
    private LocationClient mLocationClient = null;
    private MyLocationListener mListener = null;
    
    /**
     * Executor of the latest city lookup; each accepted fix replaces it, and onDestroy() calls
     * cancelAll() on the one held at that moment.
     */
    private NetworkExecutor mNetworkExecutor = null;

    private static Location mSelf = null;
    public static Location getInstance() {
        if (mSelf == null) {
            mSelf = new Location();
        }
        return mSelf;
    }
    
    private Location() {
        mLocationClient = new LocationClient(AppEx.ct());
        mListener = new MyLocationListener();
        
        mLocationClient.registerLocationListener(mListener);
        // A 1000 ms scan span asks for repeated fixes, but the listener stops the client at the
        // first one it accepts, so each start() normally gives one lookup.
        setLocationOption(1000);
    }
    
    public void start() {
        if (!mIsStarted) {
            mIsStarted = true;
            mLocationClient.start();
        }
    }
    
    public void stop() {
        if (mIsStarted) {
            mIsStarted = false;
            mLocationClient.stop();
        }
    }
    
    private void setLocationOption(int aScanSpan) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType(KBaiduCoorType);
        option.setProdName(KProdName);
        option.setScanSpan(aScanSpan);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(false);
        mLocationClient.setLocOption(option);
    }
    
    /**
     * Stopping first clears mIsStarted so a fix already on its way is ignored; clearing mSelf
     * makes the next getInstance() build a fresh client and listener.
     */
    public void onDestroy() {
        stop();
        mLocationClient.unRegisterLocationListener(mListener);
        mListener = null;
        
        mSelf = null;
        
        if (mNetworkExecutor != null) {
            mNetworkExecutor.cancelAll();
            mNetworkExecutor = null;
        }
    }
    
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (!mIsStarted) {
                return;
            }
            
            LogMgr.d(TAG, "onReceiveLocation = " + location.getCity());
            // Stopping before the request means later periodic fixes hit the mIsStarted check, so
            // only one request is sent per start().
            stop();
            
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), new NetworkListener() {
                @Override
                public Object onNetworkResponse(int aId, NetworkResponse aResponse) {
                    LogMgr.d(TAG, aResponse.getText());
                    
                    GpsCityResponse response = new GpsCityResponse();
                    try {
                        // On a JSONException the partly filled response is still returned, and
                        // onNetworkSuccess decides by its isSucceed().
                        BaseJsonParser.parseGpsCity(aResponse.getText(), response);
                    } catch (JSONException e) {
                        LogMgr.e(TAG, e);
                    }
                    return response;
                }

                @Override
                public void onNetworkSuccess(int aId, Object aData) {
                    GpsCityResponse response = (GpsCityResponse) aData;
                    if (response.isSucceed()) {

                        GpsCity city = response.getData();
                        // location is the captured fix, so the published city carries the device's
                        // own coordinates next to what the server returned.
                        city.save(GpsCity.TGpsCity.longitude, location.getLongitude());
                        city.save(GpsCity.TGpsCity.latitude, location.getLatitude());
                        
                        LocationPublisher.getInstance().publishSucceed(city);
                    } else {
                        LocationPublisher.getInstance().publishFailed();
                    }
                }

                @Override
                public void onNetworkProgress(int aId, float aProgress, long aTotalSize) {
                    
                }

                @Override
                public void onNetworkError(int aId, NetError aErrorMsg) {
                    LocationPublisher.getInstance().publishFailed();
                }
            });
            mNetworkExecutor.execute(0, BaseNetworkRequestFactory
                    .getGpsCity(location.getLongitude(), location.getLatitude()));
        }
    }
}
