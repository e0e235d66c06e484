// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Driving routes without a road network: the route runs straight from the start through each
 * waypoint to the destination, one step per stretch. The answer reaches the listener on the
 * main thread.
 */
public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    /** Start and destination of a route. */
    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * A driving route request. mode (the driving strategy), avoidpolygons and avoidRoad do not
     * change a straight route.
     */
    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    private OnRouteSearchListener mListener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        mListener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final int errorCode;
        DriveRouteResult result = null;
        if (query == null || query.fromAndTo == null || query.fromAndTo.from == null || query.fromAndTo.to == null) {
            errorCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            errorCode = AMapException.CODE_AMAP_SUCCESS;
            List<LatLonPoint> stops = new ArrayList<>();
            stops.add(query.fromAndTo.from);
            if (query.passedByPoints != null) {
                for (LatLonPoint point : query.passedByPoints) {
                    if (point != null) {
                        stops.add(point);
                    }
                }
            }
            stops.add(query.fromAndTo.to);
            List<DriveStep> steps = new ArrayList<>();
            for (int i = 1; i < stops.size(); i++) {
                List<LatLonPoint> polyline = new ArrayList<>();
                polyline.add(stops.get(i - 1));
                polyline.add(stops.get(i));
                steps.add(new DriveStep(polyline));
            }
            DrivePath path = new DrivePath(steps);
            result = new DriveRouteResult(query.fromAndTo.from, query.fromAndTo.to, Collections.singletonList(path));
        }
        final DriveRouteResult answer = result;
        LocalPlaces.deliver(() -> {
            if (mListener != null) {
                mListener.onDriveRouteSearched(answer, errorCode);
            }
        });
    }
}
