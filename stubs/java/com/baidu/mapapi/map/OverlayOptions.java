// Stand-in for Baidu Map SDK map.OverlayOptions (com.baidu.mapapi, not served by any registry): what BaiduMap.addOverlay
// turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create();
}
