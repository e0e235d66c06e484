// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.geocoder;

/**
 * The address found at a point: all empty when no known place is near it.
 */
public class RegeocodeAddress {

    private final String formatAddress;
    private final String cityCode;
    private final String township;

    RegeocodeAddress(String formatAddress, String cityCode, String township) {
        this.formatAddress = formatAddress;
        this.cityCode = cityCode;
        this.township = township;
    }

    /** Province, city, district, township and street in one line. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** The township (街道 or 镇). */
    public String getTownship() {
        return township;
    }
}
