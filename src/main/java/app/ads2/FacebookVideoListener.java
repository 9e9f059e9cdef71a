/*
 * Relays video completion from a Facebook MediaView to the owning native ad's callback and ignores
 * every other media event.
 */
package app.ads2;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

public final class FacebookVideoListener implements MediaViewListener {

    /**
     * Only this object's nativeAdCallback field is read.
     */
    public final FacebookNativeAd owner;

    public FacebookVideoListener(FacebookNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        // The owner's callback is read at each event, so a completion that arrives before the
        // owner has a callback is dropped rather than throwing.
        if (owner.nativeAdCallback != null) {
            owner.nativeAdCallback.onVideoComplete();
        }
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float f) {
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }
}
