/*
 * Stores one mutable record made of three string fields and two int counters, exposed through
 * matching getters and setters with no checks.
 */
package com.pelredor.six.userside.model;

public class CheckInModel {

    private String id;
    private String userId;
    private String dateTime;
    /**
     * Both ints default to 0 when unset, so a score or day count of 0 cannot be told apart from a
     * missing value.
     */
    private int score;
    private int countDay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCountDay() {
        return countDay;
    }

    public void setCountDay(int countDay) {
        this.countDay = countDay;
    }
}
