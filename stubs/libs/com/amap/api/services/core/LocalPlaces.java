// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the search services search instead of Gaode's servers: the places of amap_places.json
 * (next to this class), great-circle distances, and delivery of results on the main thread.
 */
public final class LocalPlaces {

    private static final String TAG = "LocalPlaces";
    private static final double EARTH_RADIUS = 6371000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static List<Place> sPlaces;

    private LocalPlaces() {
    }

    /** One place of the data file. */
    public static final class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String township;
        public final LatLonPoint point;

        Place(JSONObject json, Map<String, JSONObject> cities) {
            name = json.optString("name");
            address = json.optString("address");
            city = json.optString("city");
            JSONObject cityInfo = cities.get(city);
            province = cityInfo == null ? "" : cityInfo.optString("province");
            cityCode = cityInfo == null ? "" : cityInfo.optString("citycode");
            district = json.optString("district");
            township = json.optString("township");
            point = new LatLonPoint(json.optDouble("lat"), json.optDouble("lng"));
        }

        /** Whether the place lies in this city, given by name ("广州" or "广州市") or city code. */
        public boolean inCity(String cityNameOrCode) {
            return city.startsWith(cityNameOrCode) || cityCode.equals(cityNameOrCode);
        }

        public PoiItem toPoiItem() {
            return new PoiItem(name, address, point, province, city, district);
        }
    }

    /**
     * Every place, read once; null when the data file cannot be read.
     */
    public static synchronized List<Place> all() {
        if (sPlaces == null) {
            try (InputStream in = LocalPlaces.class.getResourceAsStream("amap_places.json")) {
                if (in == null) {
                    throw new IOException("amap_places.json is not on the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONObject root = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                Map<String, JSONObject> cities = new HashMap<>();
                JSONArray cityArray = root.getJSONArray("cities");
                for (int i = 0; i < cityArray.length(); i++) {
                    cities.put(cityArray.getJSONObject(i).getString("city"), cityArray.getJSONObject(i));
                }
                List<Place> places = new ArrayList<>();
                JSONArray placeArray = root.getJSONArray("places");
                for (int i = 0; i < placeArray.length(); i++) {
                    places.add(new Place(placeArray.getJSONObject(i), cities));
                }
                sPlaces = Collections.unmodifiableList(places);
            } catch (IOException | JSONException e) {
                Log.e(TAG, "place data not readable", e);
                return null;
            }
        }
        return sPlaces;
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * Runs the listener call on the main thread, after the caller's current work, as the SDK's
     * asynchronous searches do.
     */
    public static void deliver(Runnable result) {
        MAIN.post(result);
    }
}
