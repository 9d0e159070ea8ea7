// Stand-in for Baidu Map SDK map.MyLocationData (com.baidu.mapapi, not served by any registry): the code only declares
// a field of this type, so the stand-in has no members.
package com.baidu.mapapi.map;

public final class MyLocationData {

    private MyLocationData() {
    }
}
