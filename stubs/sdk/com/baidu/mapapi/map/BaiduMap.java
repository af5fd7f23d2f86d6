// Stand-in for the Baidu map SDK: the map controller of a MapView; all calls are accepted and nothing is drawn.
package com.baidu.mapapi.map;

public class BaiduMap {

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void addOverlay(MarkerOptions options) {
    }

    public void clear() {
    }
}
