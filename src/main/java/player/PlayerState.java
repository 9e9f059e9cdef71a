package player;

/**
 * States of the in-house YouTube player. value is the name the page script passes to
 * YoutubeWebView.sendEvent; a name that matches none maps to UNKNOWN.
 */
public enum PlayerState {
    UNKNOWN("unknown"),
    PLAY("playing"),
    ENDED("ended");

    public final String value;

    PlayerState(String value) {
        this.value = value;
    }
}
