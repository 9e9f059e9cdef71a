/*
 * Links a playback timer's ticks to the video view whose progress they update.
 */
package ads.nativevideo;

public final class VideoTickListener implements AdVideoView.PlaybackTimer.TickListener {

    public VideoTickListener(AdVideoView videoView) {
        this.videoView = videoView;
    }

    public final AdVideoView videoView;
}
