/*
 * Load listener fixed to native ads, delivering a NativeAdPresenter.
 */
package listeners;

import ads.model.NativeAdPresenter;

public interface NativeAdLoadListener extends AdLoadListener<NativeAdPresenter> {
}
