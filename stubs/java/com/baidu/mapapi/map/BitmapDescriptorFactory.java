// Stand-in for Baidu Map SDK map.BitmapDescriptorFactory (com.baidu.mapapi, not served by any registry).
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
