// Stand-in for Google Mobile Ads' ResponseInfo, written for this project: only the type.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
