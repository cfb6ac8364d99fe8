// Stand-in for Meta Audience Network's AdError, written for this project: called members only.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * errorCode is dropped, while the SDK keeps it for getErrorCode.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
