// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * One stretch of a driving route: from one stop to the next.
 */
public class DriveStep {

    private final List<LatLonPoint> polyline;

    DriveStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    /** The points the stretch runs through, in driving order. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
