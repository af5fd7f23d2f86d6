// Stand-in for the Baidu map SDK: a camera change for the map; the stand-in map ignores it.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
