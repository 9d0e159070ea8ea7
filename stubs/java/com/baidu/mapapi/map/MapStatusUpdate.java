// Stand-in for Baidu Map SDK map.MapStatusUpdate (com.baidu.mapapi, not served by any registry): a status to move to.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
