// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Place search over the known places: by keyword (in the name, address, district or township;
 * an empty keyword matches every place), optionally limited to a city and to a circle around a
 * point, nearest first inside a circle. The page reaches the listener on the main thread.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * What to look for: a keyword, a category (the places carry none, so it is not matched) and
     * a city (name or city code) that is preferred, or required with setCityLimit(true).
     */
    public static class Query {
        final String queryString;
        final String city;
        int pageSize = 20;
        int pageNum = 1;
        boolean cityLimit;
        boolean distanceSort = true;

        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        /** Pages count from 1; 0 also means the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean isLimit) {
            cityLimit = isLimit;
        }

        public boolean isCityLimit() {
            return cityLimit;
        }

        /** Inside a search circle: nearest first (the default). */
        public void setDistanceSort(boolean isDistanceSort) {
            distanceSort = isDistanceSort;
        }
    }

    /** A circle of radiusInMeters around center. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        final int rCode;
        final ArrayList<PoiItem> page = new ArrayList<>();
        List<LocalPlaces.Place> places = LocalPlaces.all();
        if (mQuery == null) {
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else if (places == null) {
            rCode = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        } else {
            rCode = AMapException.CODE_AMAP_SUCCESS;
            page.addAll(search(places));
        }
        final PoiResult result = new PoiResult(mQuery, page);
        LocalPlaces.deliver(() -> {
            if (mListener != null) {
                mListener.onPoiSearched(result, rCode);
            }
        });
    }

    private List<PoiItem> search(List<LocalPlaces.Place> places) {
        final boolean inCircle = mBound != null && mBound.center != null;
        List<LocalPlaces.Place> found = new ArrayList<>();
        for (LocalPlaces.Place place : places) {
            if (!matches(place, mQuery.queryString)) {
                continue;
            }
            if (mQuery.cityLimit && !mQuery.city.isEmpty() && !place.inCity(mQuery.city)) {
                continue;
            }
            if (inCircle && LocalPlaces.distance(mBound.center, place.point) > mBound.radiusInMeters) {
                continue;
            }
            found.add(place);
        }
        if (inCircle && mBound.distanceSort && mQuery.distanceSort) {
            Collections.sort(found, (a, b) -> Double.compare(LocalPlaces.distance(mBound.center, a.point),
                    LocalPlaces.distance(mBound.center, b.point)));
        } else if (!mQuery.city.isEmpty()) {
            // Places of the preferred city first, otherwise in the data's order
            Collections.sort(found, (a, b) -> Boolean.compare(!a.inCity(mQuery.city), !b.inCity(mQuery.city)));
        }
        int size = Math.max(1, mQuery.pageSize);
        int from = (Math.max(1, mQuery.pageNum) - 1) * size;
        List<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get(i).toPoiItem());
        }
        return page;
    }

    private static boolean matches(LocalPlaces.Place place, String keyword) {
        return keyword.isEmpty() || place.name.contains(keyword) || place.address.contains(keyword)
                || place.district.contains(keyword) || place.township.contains(keyword);
    }
}
