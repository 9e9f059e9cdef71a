/* Stand-in for IronSource (LevelPlay, the legacy 7.x/8.x static API): LevelPlayRewardedVideoManualListener (rewarded loaded on request). */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayRewardedVideoManualListener extends LevelPlayRewardedVideoBaseListener {
    void onAdReady(AdInfo adInfo);

    void onAdLoadFailed(IronSourceError error);
}
