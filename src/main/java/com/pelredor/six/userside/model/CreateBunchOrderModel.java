/*
 * Carries a list of process id strings together with a use-score value kept as text. Both are
 * mutable and stay null until set.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class CreateBunchOrderModel {

    private List<String> processIds;
    private String useScore;

    public List<String> getProcessIds() {
        return processIds;
    }

    public void setProcessIds(List<String> processIds) {
        this.processIds = processIds;
    }

    public String getUseScore() {
        return useScore;
    }

    public void setUseScore(String useScore) {
        this.useScore = useScore;
    }
}
