// Stand-in for the Baidu map SDK: a marker image; nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
