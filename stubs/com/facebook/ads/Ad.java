// Stand-in for Meta Audience Network's Ad, written for this project: called members only.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
