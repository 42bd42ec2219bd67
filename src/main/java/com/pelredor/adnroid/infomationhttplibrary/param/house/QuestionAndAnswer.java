/*
 * One question and its answer text, with its own id and a wholeHouseId; WholeHouseParams holds a
 * list of them. The only constructor takes question and answers first and the two ids last, not in
 * field order. No no-argument constructor exists, so each instance starts with all four values
 * given.
 */
package com.pelredor.adnroid.infomationhttplibrary.param.house;

import java.io.Serializable;

/**
 * 整屋问答
 */
public class QuestionAndAnswer implements Serializable {
    private String id;
    private String wholeHouseId;
    private String question;
    private String answers;

    public QuestionAndAnswer(String question, String answers, String id, String wholeHouseId) {
        this.question = question;
        this.answers = answers;
        this.id = id;
        this.wholeHouseId = wholeHouseId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWholeHouseId() {
        return wholeHouseId;
    }

    public void setWholeHouseId(String wholeHouseId) {
        this.wholeHouseId = wholeHouseId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }
}
