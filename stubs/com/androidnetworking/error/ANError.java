package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's request error: the detail says what failed.
 */
public class ANError extends Exception {
    private final String errorDetail;

    public ANError(String errorDetail) {
        super(errorDetail);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
