package com.pelredor.six.userside.network.exception;

/**
 * An error the server reported, with its message and status code.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
