/*
 * Describes one entry with an id, name, address, coordinates, two counts, a distance and a
 * selection flag. Its natural order is by distance alone, so sorting a list of these with
 * Collections.sort puts the smallest distance first. The distance is a field that callers set; it
 * is not computed from the coordinates here.
 */
package com.pelredor.six.userside.model;

public class WfControlBroadModel implements Comparable<WfControlBroadModel> {

    private String lockControlId;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private int lockCount;
    private int useNum;
    private float distance;
    /**
     * Plain boolean that defaults to false until set.
     */
    private boolean pitch;

    /**
     * Uses Float.compare, which orders NaN above every number and -0.0 below 0.0. For example,
     * distances 3.5 and 1.2 sort as 1.2 and then 3.5. Entries with equal distance compare as 0
     * even when other fields differ, so a TreeSet or TreeMap keyed on them treats them as the same
     * key. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(WfControlBroadModel o) {
        return Float.compare(distance, o.distance);
    }

    public String getLockControlId() {
        return lockControlId;
    }

    public void setLockControlId(String lockControlId) {
        this.lockControlId = lockControlId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLockCount() {
        return lockCount;
    }

    public void setLockCount(int lockCount) {
        this.lockCount = lockCount;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public boolean isPitch() {
        return pitch;
    }

    public void setPitch(boolean pitch) {
        this.pitch = pitch;
    }
}
