package player;

/**
 * What the in-house ad screens hear from YoutubeWebView.
 */
public interface VideoListener {
    void onVideoReady();

    void onPlayerStateChanged(PlayerState playerState);

    void onVideoEnd();

    void onVideoError();

    void onVideoStart();

    void onMuteChanged(boolean muted);
}
