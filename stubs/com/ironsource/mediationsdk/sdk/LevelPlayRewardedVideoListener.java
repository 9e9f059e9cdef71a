/* Stand-in for IronSource (LevelPlay, the legacy 7.x/8.x static API): LevelPlayRewardedVideoListener (rewarded loaded automatically). */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public interface LevelPlayRewardedVideoListener extends LevelPlayRewardedVideoBaseListener {
    void onAdAvailable(AdInfo adInfo);

    void onAdUnavailable();
}
