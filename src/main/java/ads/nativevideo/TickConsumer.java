/*
 * Handles each value delivered by a playback timer's subscription by reading the video's position
 * and duration and recording progress. Ticks are ignored once the timer's listener has been
 * cleared. Position and duration stay -1 when playback has completed, no player exists, or the
 * player throws. Only with a position of 0 or more and a duration above 0 is the position saved to
 * the shared record and, unless completed, shown on the 0 to 10000 progress bar.
 */
package ads.nativevideo;

import android.media.MediaPlayer;
import android.view.View;

public final class TickConsumer implements km.c_2 {

    @Override
    public final void accept(Object o) {
        AdVideoView.PlaybackTimer.TickListener current = this.timer.listener;
        if (current != null) {
            // The listener must be a VideoTickListener, as startPlaying sets it.
            AdVideoView positionView = ((VideoTickListener) current).videoView;
            long duration = -1L;
            long loadTime;
            if (positionView.playState != 7) {
                try {
                    MediaPlayer player = positionView.mediaPlayer;
                    if (player != null) {
                        loadTime = player.getCurrentPosition();
                    } else {
                        loadTime = -1L;
                    }
                } catch (Exception e) {
                    loadTime = -1L;
                }
            } else {
                loadTime = -1L;
            }

            AdVideoView durationView = ((VideoTickListener) this.timer.listener).videoView;
            if (durationView.playState != 7) {
                try {
                    MediaPlayer player = durationView.mediaPlayer;
                    if (player != null) {
                        duration = player.getDuration();
                    }
                } catch (Exception e) {
                }
            }

            if (loadTime >= 0L && duration > 0L) {
                VideoTickListener tickListener = (VideoTickListener) this.timer.listener;
                AdVideoView videoView = tickListener.videoView;
                NativeAdData cachedData = videoView.cachedData;
                cachedData.loadTime = loadTime;
                if (!cachedData.completed) {
                    View playProgressBar = videoView.playProgressBar;
                    if (playProgressBar != null) {
                        playProgressBar.setVisibility(0);
                        // Example: position 15000 ms of 30000 ms gives 15000 * 10000 / 30000 =
                        // 5000, half the bar.
                        tickListener.videoView.playProgressBar.setProgress((int) (loadTime * 10000L / duration));
                    }
                }
            }
        }
    }

    public TickConsumer(AdVideoView.PlaybackTimer timer) {
        this.timer = timer;
    }

    public final AdVideoView.PlaybackTimer timer;
}
