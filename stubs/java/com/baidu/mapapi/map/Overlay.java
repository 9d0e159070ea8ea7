// Stand-in for Baidu Map SDK map.Overlay (com.baidu.mapapi, not served by any registry): something added to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
