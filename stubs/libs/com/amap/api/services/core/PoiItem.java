// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One place found by a search: its name (toString), address (snippet), point and the province,
 * city and district it lies in.
 */
public class PoiItem implements Parcelable {

    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceName, String cityName, String adName) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    /** The place's name. */
    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(adName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel source) {
            return new PoiItem(source.readString(), source.readString(),
                    source.<LatLonPoint>readParcelable(LatLonPoint.class.getClassLoader()),
                    source.readString(), source.readString(), source.readString());
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
