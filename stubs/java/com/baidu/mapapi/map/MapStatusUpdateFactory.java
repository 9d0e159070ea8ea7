// Stand-in for Baidu Map SDK map.MapStatusUpdateFactory (com.baidu.mapapi, not served by any registry).
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate();
    }
}
