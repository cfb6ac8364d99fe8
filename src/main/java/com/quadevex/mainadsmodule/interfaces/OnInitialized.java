/*
 * A single-method callback with no arguments, so callers can pass a lambda.
 */
package com.quadevex.mainadsmodule.interfaces;

public interface OnInitialized {
    void onInitialized();
}
