package com.facebook.ads;

/** Stand-in for Audience Network's ad error (its served SDK cannot load on the JVM). */
public class AdError {
    private final String errorMessage;

    /**
     * Takes only a message, with no error code, unlike Audience Network's AdError, which also
     * reports a code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
