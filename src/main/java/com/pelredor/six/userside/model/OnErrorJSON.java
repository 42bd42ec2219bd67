/*
 * Holds an integer status and an error string; status reads 0 and error null until set.
 */
package com.pelredor.six.userside.model;

public class OnErrorJSON {

    private int status;
    private String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
