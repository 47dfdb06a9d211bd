// Stand-in for Google Play services' location request (see LocationServices).
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;

    private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 60 * 60 * 1000L;

    /** @deprecated as in the real API; use Builder. */
    @Deprecated
    public LocationRequest() {
    }

    /** @deprecated as in the real API; use Builder. */
    @Deprecated
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Both setters return void here; the real ones return the request, so chained calls do not
     * compile against this class.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            request.priority = priority;
            request.interval = intervalMillis;
        }

        public LocationRequest build() {
            LocationRequest out = new LocationRequest();
            out.priority = request.priority;
            out.interval = request.interval;
            return out;
        }
    }
}
