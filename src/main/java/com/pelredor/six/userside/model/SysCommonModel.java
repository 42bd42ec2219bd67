/*
 * Mutable settings record holding integer figures in two groups, prefixed express and work, plus
 * two ratios, a nearKm distance, a night price and two nested time-of-day values. Every accessor
 * stores or returns its field unchanged with no checks, so unset ints read as 0 and the two time
 * objects read as null until set. Field declarations are scattered between the accessors, so check
 * the whole class before adding a field.
 */
package com.pelredor.six.userside.model;

public class SysCommonModel {
    /**
     * The only String field. Every other scalar here is an int, so fractional prices or ratios
     * cannot be held.
     */
    private String createTime;
    private int expressInitialKm;
    private int expressInitialPrice;
    private int expressInitialWeight;
    private  int expressMoreKm;
    private   int expressMoreMoney;
    /**
     * expressRatio and merchantRatio are ints with no scale defined here; nothing in this class
     * turns them into a fraction.
     */
    private int  expressRatio;
    private int expressWeightBase;
    private int expressWeightMoreMoney;
    private   int id;
    private  int merchantRatio;
    private  int nearKm;

    public NightEndTimeBean getNightEndTime() {
        return nightEndTime;
    }

    public void setNightEndTime(NightEndTimeBean nightEndTime) {
        this.nightEndTime = nightEndTime;
    }

    public NightStartTimeBean getNightStartTime() {
        return nightStartTime;
    }

    public void setNightStartTime(NightStartTimeBean nightStartTime) {
        this.nightStartTime = nightStartTime;
    }

    /**
     * Both time objects start as null, so reading getHour on one that was never set throws a
     * NullPointerException.
     */
    private NightEndTimeBean  nightEndTime;
    private   int nightPrice;
    private NightStartTimeBean nightStartTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExpressInitialKm() {
        return expressInitialKm;
    }

    public void setExpressInitialKm(int expressInitialKm) {
        this.expressInitialKm = expressInitialKm;
    }

    public int getExpressInitialPrice() {
        return expressInitialPrice;
    }

    public void setExpressInitialPrice(int expressInitialPrice) {
        this.expressInitialPrice = expressInitialPrice;
    }

    public int getExpressInitialWeight() {
        return expressInitialWeight;
    }

    public void setExpressInitialWeight(int expressInitialWeight) {
        this.expressInitialWeight = expressInitialWeight;
    }

    public int getExpressMoreKm() {
        return expressMoreKm;
    }

    public void setExpressMoreKm(int expressMoreKm) {
        this.expressMoreKm = expressMoreKm;
    }

    public int getExpressMoreMoney() {
        return expressMoreMoney;
    }

    public void setExpressMoreMoney(int expressMoreMoney) {
        this.expressMoreMoney = expressMoreMoney;
    }

    public int getExpressRatio() {
        return expressRatio;
    }

    public void setExpressRatio(int expressRatio) {
        this.expressRatio = expressRatio;
    }

    public int getExpressWeightBase() {
        return expressWeightBase;
    }

    public void setExpressWeightBase(int expressWeightBase) {
        this.expressWeightBase = expressWeightBase;
    }

    public int getExpressWeightMoreMoney() {
        return expressWeightMoreMoney;
    }

    public void setExpressWeightMoreMoney(int expressWeightMoreMoney) {
        this.expressWeightMoreMoney = expressWeightMoreMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMerchantRatio() {
        return merchantRatio;
    }

    public void setMerchantRatio(int merchantRatio) {
        this.merchantRatio = merchantRatio;
    }

    public int getNearKm() {
        return nearKm;
    }

    public void setNearKm(int nearKm) {
        this.nearKm = nearKm;
    }

    public int getNightPrice() {
        return nightPrice;
    }

    public void setNightPrice(int nightPrice) {
        this.nightPrice = nightPrice;
    }

    public int getWorkInitialKm() {
        return workInitialKm;
    }

    public void setWorkInitialKm(int workInitialKm) {
        this.workInitialKm = workInitialKm;
    }

    public int getWorkInitialPrice() {
        return workInitialPrice;
    }

    public void setWorkInitialPrice(int workInitialPrice) {
        this.workInitialPrice = workInitialPrice;
    }

    public int getWorkMoreKmBase() {
        return workMoreKmBase;
    }

    public void setWorkMoreKmBase(int workMoreKmBase) {
        this.workMoreKmBase = workMoreKmBase;
    }

    public int getWorkMoreMoney() {
        return workMoreMoney;
    }

    public void setWorkMoreMoney(int workMoreMoney) {
        this.workMoreMoney = workMoreMoney;
    }

    /**
     * The work group has four fields against the express group's eight and no weight settings, so
     * code written for one group cannot be reused unchanged for the other.
     */
    private  int workInitialKm;
    private   int workInitialPrice;
    private  int workMoreKmBase;
    private   int workMoreMoney;

    /**
     * Carries the same four components as java.time.LocalTime, so LocalTime.of(getHour(),
     * getMinute(), getSecond(), getNano()) rebuilds one, throwing if a component is out of range,
     * for example hour 24. For comparisons, 22:30:00 becomes 22*3600 + 30*60 = 81000 seconds of
     * the day.
     */
    public static class NightStartTimeBean {
        private int hour;
        private int minute;
        private int nano;
        private int second;

        public int getHour() {
            return hour;
        }

        /**
         * No range check: hour 25 or minute -1 is stored as given and only fails later if handed
         * to something like LocalTime.of.
         */
        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getNano() {
            return nano;
        }

        public void setNano(int nano) {
            this.nano = nano;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

    /**
     * Same shape as NightStartTimeBean but a separate type, so setNightEndTime accepts only this
     * class and the compiler rejects a start object passed by mistake; a change to one bean's
     * fields has to be repeated in the other.
     */
    public static class NightEndTimeBean {
        private int hour;
        private int minute;
        private int nano;
        private int second;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getNano() {
            return nano;
        }

        public void setNano(int nano) {
            this.nano = nano;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }
}
