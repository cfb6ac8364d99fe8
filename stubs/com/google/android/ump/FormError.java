// Stand-in for Google UMP's FormError, written for this project: called members only (the
// stand-in's requests and forms never fail).
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * The error code is dropped here, whereas the real FormError keeps it.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
