/* Stand-in for Meta Audience Network: Ad, what every ad object is. */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
