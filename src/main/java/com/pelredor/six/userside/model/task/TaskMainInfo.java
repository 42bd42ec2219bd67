/*
 * Holds a recommended task's title and content together with four int score values. Every value is
 * stored as set, and nothing relates the scores to one another.
 */
package com.pelredor.six.userside.model.task;

public class TaskMainInfo {
    private String recommendTaskTitle;
    private String recommendTaskContent;
    /**
     * scoreAll, scoreAdd and scoreTodayAdd are independent. Setting scoreTodayAdd, for example,
     * does not change scoreAll.
     */
    private int scoreAll;
    private int scoreAdd;
    private int scoreTodayAdd;

    /**
     * scoreMul is an int, so it can only hold whole-number multiples. Nothing here applies it to
     * the other scores.
     */
    private int scoreMul;

    public String getRecommendTaskTitle() {
        return recommendTaskTitle;
    }

    public void setRecommendTaskTitle(String recommendTaskTitle) {
        this.recommendTaskTitle = recommendTaskTitle;
    }

    public String getRecommendTaskContent() {
        return recommendTaskContent;
    }

    public void setRecommendTaskContent(String recommendTaskContent) {
        this.recommendTaskContent = recommendTaskContent;
    }

    public int getScoreAll() {
        return scoreAll;
    }

    public void setScoreAll(int scoreAll) {
        this.scoreAll = scoreAll;
    }

    public int getScoreAdd() {
        return scoreAdd;
    }

    public void setScoreAdd(int scoreAdd) {
        this.scoreAdd = scoreAdd;
    }

    public int getScoreTodayAdd() {
        return scoreTodayAdd;
    }

    public void setScoreTodayAdd(int scoreTodayAdd) {
        this.scoreTodayAdd = scoreTodayAdd;
    }

    public int getScoreMul() {
        return scoreMul;
    }

    public void setScoreMul(int scoreMul) {
        this.scoreMul = scoreMul;
    }
}
