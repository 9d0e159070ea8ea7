// Stand-in for Baidu Map SDK map.MapStatus (com.baidu.mapapi, not served by any registry): built from a center and a
// zoom level, which the blank map has nothing to show with, so neither is kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    private MapStatus() {
    }

    public static final class Builder {

        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
