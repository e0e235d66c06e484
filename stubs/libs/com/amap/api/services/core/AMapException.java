// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.core;

/**
 * Result codes that the search services hand to their listeners.
 */
public class AMapException extends Exception {

    /** The search succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The place data could not be read. */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
    /** A required argument is missing. */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
