/*
 * Hosts an embedded YouTube player in a WebView and relays its events to a VideoListener. Page
 * scripts reach this object through the YoutubeBridge interface: onVideoError, onMuteChange and
 * sendEvent arrive off the main thread and post their work to a main-looper handler. The
 * constructor loads a script asset into hiddenJs and installs the custom clients. loadVideo turns
 * a video URL into an embed URL, and the mute, unmute and pause methods each post a runnable to
 * the same handler.
 */
package com.garterix.inhouse.youtubeplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.rewarded.DeferredActionRunnable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import p8.PlayerEventRunnable;

import player.VideoListener;
import player.PlayerState;
import sl.MuteRunnable;
import sl.YoutubeWebViewClient;
import sl.YoutubeChromeClient;

import yj.PlayRunnable;

import dc.UnmuteRunnable;

public final class YoutubeWebView extends WebView {
    public static final int DEFAULT_INDEX = 0;

    public boolean playWhenReady = false;
    /**
     * Bound to the main looper because JavascriptInterface methods run on a WebView background
     * thread, while the WebView and the listener must be used on the main thread.
     */
    public final Handler handler;
    public String hiddenJs;
    public VideoListener playerListener;
    public Boolean canReportError = true;
    public Boolean muted = false;
    public PlayerState playerState = PlayerState.UNKNOWN;

    public YoutubeWebView(Context context, AttributeSet attr) {
        super(context, attr, 0);

        handler = new Handler(Looper.getMainLooper());
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
        WebView.setWebContentsDebuggingEnabled(true);
        addJavascriptInterface(this, "YoutubeBridge");
        WebView.setWebContentsDebuggingEnabled(false);

        Context ctx = getContext();
        String jsData = "";
        try {
            InputStream in = ctx.getAssets().open("inhouse_hidden.js");
            // readLine drops line terminators and the lines are appended with no separator, so the
            // script arrives as a single line and must not rely on line breaks.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                builder.append(line);
                line = reader.readLine();
            }
            in.close();
            reader.close();
            jsData = builder.toString();
        } catch (IOException io) {
            throw new RuntimeException("Don't read data from assets");
        }

        setHiddenJs(jsData);
        setWebViewClient(new YoutubeWebViewClient(this));
        setWebChromeClient(new YoutubeChromeClient());
    }

    public final void mutePlayer() {
        muted = true;
        handler.post(new PlayRunnable(this, 1));
    }

    public final void unmutePlayer() {
        muted = false;
        handler.post(new UnmuteRunnable(this, 1));
    }

    public final void loadVideo(String url, VideoListener listener) {
        // Group 1 takes the characters after the marker up to #, & or ?; for example
        // watch?v=abc123&t=5 and shorts/abc123 both give abc123. Without a match the id stays
        // empty.
        Pattern pattern = Pattern.compile("^.*(?:(?:youtu\\.be/|v/|vi/|u/\\w/|embed/|shorts/)|(?:(?:watch)?\\?vi?=|&vi?=))([^#&?]*).*");
        Matcher matcher = pattern.matcher(url);
        String videoID = "";
        if (matcher.find()) {
            videoID = matcher.group(1);
        }

        final String fullEmbeddedUrl = "https://www.youtube.com/embed/" + videoID + "?autoplay=1&showinfo=0&controls=0&modestbranding=1";
        this.loadUrl(fullEmbeddedUrl);
        setPlayWhenReady(true);
        setYoutubeListener(listener);
    }

    @android.webkit.JavascriptInterface
    public void onVideoError() {
        // The flag is cleared after the first report, so later errors are dropped unless
        // canReportError is set back to true.
        if (canReportError) {
            handler.post(() -> { if (playerListener != null) playerListener.onVideoError(); });
            canReportError = false;
        }
    }

    @android.webkit.JavascriptInterface
    public void onMuteChange(boolean mute) {
        handler.post(new MuteRunnable(this, mute));
    }


    @android.webkit.JavascriptInterface
    public void sendEvent(String data) {
        PlayerState state = PlayerState.UNKNOWN;
        PlayerState[] allState = PlayerState.values();
        for (PlayerState e : allState) {
            // Strings that match no PlayerState value map to UNKNOWN.
            if (data.equals(e.value)) {
                state = e;
                break;
            }
        }

        // A repeated event with the same state is dropped, so the listener sees only changes.
        if (state == playerState) return;
        playerState = state;
        handler.post(new PlayerEventRunnable(this, state, 3));
    }

    private void setHiddenJs(String code) {
        // Every VIDEO_MUTE_SOUND placeholder in the script becomes the text true.
        hiddenJs = code.replace("VIDEO_MUTE_SOUND", String.valueOf(true));
    }

    private void setPlayWhenReady(Boolean runnable) {
        playWhenReady = runnable;
    }

    private void setYoutubeListener(VideoListener listener) {
        playerListener = listener;
    }

    public final void clearPage() {
        this.loadUrl("about:blank");
    }

    public final void pausePlayer() {
        handler.post(new DeferredActionRunnable(this, 2));
    }
}
