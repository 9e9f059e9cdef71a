/* Stand-in for Mintegral (MBridge SDK): Frame (a group of campaigns; the placeholder loads none). */
package com.mbridge.msdk.out;

import java.util.ArrayList;
import java.util.List;

public class Frame {

    private final List<Campaign> campaigns = new ArrayList<>();

    public List<Campaign> getCampList() {
        return campaigns;
    }
}
