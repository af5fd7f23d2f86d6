/*
 * Map screen with two modes, chosen by whether the start intent carries a latitude. With
 * coordinates, it shows a single fixed marker. Without them, the -999 default applies: a Baidu
 * location client runs, a spinner shows until the first fix, the marker is redrawn on each changed
 * fix, and a send button returns the last fix as the activity result. initTitleBar and
 * setViewsValue both branch on the latitude that initData stores. The static lastLocation is
 * shared between the location listener, sendLocation and onPause.
 */
package lib.hd.huanxin;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import lib.hd.R;
import lib.hd.BaseApp;
import lib.hd.activity.base.BaseActivity;
import lib.self.utils.ToastUtil;

public class BaiduMapActivity extends BaseActivity {
  private MapView mapView = null;
  private BaiduMap baiduMap;
  ProgressDialog progressDialog;
  /**
   * Static, so it is shared by all instances. It stays null until the first fix and is cleared in
   * onPause, so after a resume the next fix always redraws, and sendLocation does nothing until a
   * fix arrives.
   */
  static BDLocation lastLocation = null;
  LocationClient locationClient;
  public LocationReceiver locationListener = new LocationReceiver();
  public BDNotifyListenerImpl notifyListener = null;
  EditText editText = null;
  private BaiduSDKReceiver sdkReceiver;
  /**
   * Both hold -999 when the intent has no coordinates; a real latitude lies within -90 to 90, so
   * the sentinel cannot collide with one.
   */
  private double longitude, latitude;
  private MyLocationConfiguration.LocationMode locationMode;
  int counter = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    SDKInitializer.initialize(BaseApp.ct());
    super.onCreate(savedInstanceState);

  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_baidumap;
  }

  @Override
  public void initData() {
    latitude = getIntent().getDoubleExtra("latitude", -999);
    longitude = getIntent().getDoubleExtra("longitude", -999);
  
    locationMode = MyLocationConfiguration.LocationMode.NORMAL;

    // 注册 SDK 广播监听者
    IntentFilter iFilter = new IntentFilter();
    // The SDK receiver reacts to these two actions. It is registered here and unregistered in
    // onDestroy.
    iFilter.addAction("permission check error");
    iFilter.addAction("network error");
    sdkReceiver = new BaiduSDKReceiver();
    registerReceiver(sdkReceiver, iFilter);
  }

  @Override
  public void initTitleBar() {
    super.initTitleBar();

    getTitleBar().addTextViewMid(R.string.location_message);
    // The send button exists only in locate mode, where there is a live fix to return.
    if (latitude == -999)
      getTitleBar().addTextViewRight("发送", new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          sendLocation(v);
        }
      });
  }

  @Override
  public void findViews() {
    mapView = (MapView) findViewById(R.id.bmapView);
    baiduMap = mapView.getMap();
  } 

  @Override
  public void setViewsValue() {
    mapView.setLongClickable(true);
    MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(15.0f);
    baiduMap.setMapStatus(u);
    // Locate mode turns on the my-location layer and prepares the client; view mode just places
    // the given point.
    if (latitude == -999) {
      // 开启定位图层
      baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));

      startLocating();
    } else {
      showLocation(latitude, longitude);
    }
  }

  /**
   * The point is converted from COMMON coordinates into the map's system before the marker is
   * placed and the camera is animated to zoom 17.
   */
  private void showLocation(double latitude, double longitude) {
    LatLng start = new LatLng(latitude, longitude);
    CoordinateConverter converter = new CoordinateConverter();
    converter.coord(start);
    converter.from(CoordinateConverter.CoordType.COMMON);
    LatLng convert = converter.convert();

    MarkerOptions optionA = new MarkerOptions().position(convert)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka))
        .zIndex(4).draggable(true);
    baiduMap.addOverlay(optionA);
    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(convert, 17.0f);
    baiduMap.animateMapStatus(u);
  }

  /**
   * Builds the spinner and configures the client but does not start it; locationClient.start is
   * called in onResume.
   */
  private void startLocating() {
    String string = getResources().getString(R.string.Making_sure_your_location);
    progressDialog = new ProgressDialog(this);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage(string);
    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

      @Override
      public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog, which is possible only with the back key because outside touches
        // are disabled, nulls the field so later fixes skip the dismiss.
        progressDialog = null;
      }
    });
    progressDialog.show();

    locationClient = new LocationClient(this);

    locationClient.registerLocationListener(locationListener);

    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    option.setCoorType("gcj02"); // 使用 gcj02 坐标
    // The client asks for a new fix every 30,000 ms, or every 30 seconds.
    option.setScanSpan(30 * 1000);
    option.setIsNeedAddress(true);
    locationClient.setLocOption(option);
  }

  @Override
  public void onPause() {
    mapView.onPause();
    // Stopping here and starting in onResume keeps fixes coming only while the screen is visible;
    // in view mode the client is null and both steps are skipped.
    if (locationClient != null) {
      locationClient.stop();
    }
    super.onPause();
    // Forces the next fix after resuming to be treated as new and redrawn.
    lastLocation = null;
  }

  @Override
  public void onResume() {
    mapView.onResume();
    if (locationClient != null)
      locationClient.start();
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    if (locationClient != null) {
      locationClient.stop();
    }
    mapView.onDestroy();

    // Pairs with the registration in initData.
    unregisterReceiver(sdkReceiver);
    super.onDestroy();
  }

  public void back(View v) {
    this.finish();
  }

  public class LocationReceiver implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
      // Null fixes are ignored and leave the spinner showing.
      if (bdLocation != null) {
        Log.d("map", "On location change received:" + bdLocation);
        Log.d("map", "addr:" + bdLocation.getAddrStr());
        if (progressDialog != null)
          progressDialog.dismiss();
        // Only an exact match on both latitude and longitude skips the redraw; by then the spinner
        // has already been dismissed.
        if (lastLocation != null) {
          if (lastLocation.getLatitude() == bdLocation.getLatitude()
              && lastLocation.getLongitude() == bdLocation.getLongitude()) {
            Log.d("map", "same location, skip refresh");
            return;
          }
        }
        lastLocation = bdLocation;
        // Clears the previous marker so that only the latest fix is shown.
        baiduMap.clear();
        LatLng start = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        CoordinateConverter converter = new CoordinateConverter();
        converter.coord(start);
        converter.from(CoordinateConverter.CoordType.COMMON);
        LatLng convert = converter.convert();

        MarkerOptions optionA = new MarkerOptions().position(convert)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka))
            .zIndex(4).draggable(true);
        baiduMap.addOverlay(optionA);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(convert, 17.0f);
        baiduMap.animateMapStatus(u);
      }
    }

    public void onLocationUpdate(BDLocation location) {
    }
  }

  public class BDNotifyListenerImpl extends BDNotifyListener {
    @Override
    public void onNotify(BDLocation mlocation, float distance) {
    }
  }

  public void sendLocation(View v) {
    // 尚未定位成功时无位置可发送
    if (lastLocation == null) {
      return;
    }
    // Reuses the starting intent as the result, adding latitude, longitude and address from the
    // last fix.
    Intent intent = getIntent();
    intent.putExtra("latitude", lastLocation.getLatitude());
    intent.putExtra("longitude", lastLocation.getLongitude());
    intent.putExtra("address", lastLocation.getAddrStr());
    setResult(RESULT_OK, intent);
    finish();
    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
  }

  /**
   * 构造广播监听类，监听 SDK key 验证以及网络异常广播
   */
  public class BaiduSDKReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      String s = intent.getAction();
      if (s.equals("permission check error")) {
        ToastUtil.makeToast(getResources().getString(R.string.please_check));
      } else if (s.equals("network error")) {
        ToastUtil.makeToast("网络出错");
      }
    }
  }

}
