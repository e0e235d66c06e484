// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.geocoder;

/**
 * Answer to a {@link RegeocodeQuery}.
 */
public class RegeocodeResult {

    private final RegeocodeAddress regeocodeAddress;

    RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
