/*
 * Wraps one boxed Double average score that stays null until set.
 */
package com.pelredor.six.userside.model;

public class EvaluateLoaditemModel {

    private Double averageScore;

    public Double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(Double averageScore) {
        this.averageScore = averageScore;
    }
}
