// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.geocoder;

/**
 * Result of an address-to-point search; this app makes none, so it only types the listener.
 */
public class GeocodeResult {
}
