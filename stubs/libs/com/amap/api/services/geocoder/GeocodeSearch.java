// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;

import java.util.List;

/**
 * Reverse geocoding: the address of a point is that of the nearest known place within the
 * query's radius. The answer reaches the listener on the main thread.
 */
public class GeocodeSearch {

    /** AMap's own coordinates (GCJ-02). */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final int rCode;
        RegeocodeResult result = null;
        List<LocalPlaces.Place> places = LocalPlaces.all();
        if (query == null || query.point == null) {
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else if (places == null) {
            rCode = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        } else {
            rCode = AMapException.CODE_AMAP_SUCCESS;
            LocalPlaces.Place nearest = null;
            double nearestDistance = query.radius;
            for (LocalPlaces.Place place : places) {
                double distance = LocalPlaces.distance(query.point, place.point);
                if (distance <= nearestDistance) {
                    nearest = place;
                    nearestDistance = distance;
                }
            }
            result = new RegeocodeResult(nearest == null ? new RegeocodeAddress("", "", "")
                    : new RegeocodeAddress(nearest.province + nearest.city + nearest.district + nearest.township + nearest.address,
                    nearest.cityCode, nearest.township));
        }
        final RegeocodeResult answer = result;
        // The listener is read on delivery: it may be set after this call
        LocalPlaces.deliver(() -> {
            if (mListener != null) {
                mListener.onRegeocodeSearched(answer, rCode);
            }
        });
    }
}
