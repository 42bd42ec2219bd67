/*
 * Holds one int score, zero until set, with no range check.
 */
package com.pelredor.six.userside.model;

public class UserScoreModel {

    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
