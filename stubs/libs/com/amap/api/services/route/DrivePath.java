// Stand-in for the AMap search SDK (com.amap.api.services; Gaode's servers can't be reached here): written from this project's calls.
package com.amap.api.services.route;

import java.util.List;

/**
 * A driving route: its stretches, length and driving time.
 */
public class DrivePath {

    private final float distance;
    private final long duration;
    private final List<DriveStep> steps;

    DrivePath(float distance, long duration, List<DriveStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
