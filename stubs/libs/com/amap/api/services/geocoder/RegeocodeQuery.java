// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Asks for the address at a point, looking for places within radius metres of it.
 */
public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;

    /**
     * @param latLonType the coordinate system of the point: {@link GeocodeSearch#AMAP}
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
