// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.route;

/**
 * Result of a walking route search; this app plans driving routes only, so it only types the listener.
 */
public class WalkRouteResult {
}
