// Stand-in for Meta Audience Network's BuildConfig, written for this project: called members only.
// The SDK is a release build.
package com.facebook.ads;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
