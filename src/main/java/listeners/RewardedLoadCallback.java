/*
 * Rewarded load listener whose loaded ad is a RewardedAdListener.
 */
package listeners;

import ads.mediation2.RewardedAdListener;

public interface RewardedLoadCallback extends AdLoadListener<RewardedAdListener> {
}
