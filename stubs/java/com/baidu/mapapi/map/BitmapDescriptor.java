// Stand-in for Baidu Map SDK map.BitmapDescriptor (com.baidu.mapapi, not served by any registry): a marker icon,
// kept as the drawable resource id it was made from.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
