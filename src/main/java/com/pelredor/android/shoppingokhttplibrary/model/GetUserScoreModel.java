/*
 * Holds one int score, which reads 0 both when unset and when truly zero.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 用户积分
 */
public class GetUserScoreModel {
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
