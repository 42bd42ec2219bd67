/*
 * Pairs an id with a worker id, both strings that stay null until set; the class has only getters
 * and setters.
 */
package com.pelredor.six.userside.model;

public class SelectedModel {

    private String id;
    private String workerId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
