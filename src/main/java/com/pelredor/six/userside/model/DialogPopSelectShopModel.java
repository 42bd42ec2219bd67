/*
 * Holds the state of one selectable entry: ids, an extension string, an average score and a
 * selection flag, all exposed through getters and setters with no validation.
 */
package com.pelredor.six.userside.model;

public class DialogPopSelectShopModel {

    private String processId;
    private String userId;
    private String extension;
    /**
     * A boxed Double that stays null when unset, while selectType is a primitive boolean that
     * defaults to false. Reading the score into a primitive double therefore needs a null check
     * first.
     */
    private Double averageScore;
    private boolean selectType;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public Double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(Double averageScore) {
        this.averageScore = averageScore;
    }

    public boolean isSelectType() {
        return selectType;
    }

    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
    }
}
