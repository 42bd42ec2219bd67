package com.pelredor.six.userside.utils;

/**
 * Distances on the earth's surface.
 */
public class LoctionUtils {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Great-circle distance in metres between two points given as longitude, latitude.
     */
    public static float getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a))));
    }
}
