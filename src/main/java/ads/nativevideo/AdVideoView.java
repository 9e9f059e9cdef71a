/*
 * Plays an ad video in a TextureView through a MediaPlayer, using a locally cached file when one
 * exists and downloading it otherwise. The surface becoming available creates the player, and
 * loadCachedVideo resolves a local URI or calls loadAd. preparePlayback first prepares
 * asynchronously; onPrepared then sizes the view and calls it again, which starts playback or
 * seeks to the saved position first. Position and completion live in a NativeAdData shared through
 * DATA_CACHE, so views built with the same key resume where another left off. Destroying the
 * surface releases the player, surface and timer and returns the state to idle.
 */
package ads.nativevideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.snapmate.tiktokdownloadernowatermark.R;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ads4.AdAsset;
import app.ads4.AdObject;
import app.ads4.AssetCache;
import app.ads4.UrlCacheManager;

public final class AdVideoView extends BaseVideoFrame implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener {
    // Playback data shared between views created with the same key
    public static final HashMap DATA_CACHE = new HashMap<>();
    public View.OnClickListener clickListener;
    public View completionView;
    /**
     * Shared playback record: headline holds the remote video URL, text the local file URI,
     * loadTime the last saved position in milliseconds, and completed whether playback reached the
     * end.
     */
    public final NativeAdData cachedData;
    /**
     * Gates loading after a later surface creation and after a finished download; the constructor
     * sets it to true.
     */
    public boolean autoPlay;
    public MediaPlayer mediaPlayer;
    public ImageView soundIcon;
    public Surface surface;
    public ProgressBar loadingBar;
    public ProgressBar playProgressBar;
    public TextureView textureView;
    public PlaybackTimer timer;
    public final VideoCacheCallback cacheCallback = new VideoCacheCallback();
    /**
     * Video asset whose URL loadAd downloads and whose download callback is unregistered when the
     * surface is destroyed.
     */
    public final AdAsset.Video adData;

    public boolean muted;

    // 0 idle, 1 preparing, 2 prepared, 3 playing, 7 completed, -1 error
    public int playState;

    /**
     * Gives the completion overlay the same layout params so it covers the same area as this view.
     */
    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        this.completionView.setLayoutParams(params);
    }

    /**
     * Called twice in the normal flow: once from idle to start async preparation, then from
     * onPrepared (state 2) to start playback or seek. A seek always ends in startPlaying through
     * the seek-complete listener.
     */
    public final void preparePlayback() {
        if (mediaPlayer == null) {
            Log.e("AdVideoView", "media player is null");
        } else {
            // headline is the remote URL copied from the asset in the constructor; without it
            // nothing can be loaded.
            if (TextUtils.isEmpty(cachedData.headline)) {
                Log.e("AdVideoView", "url can not be null");
            } else {
                // No local file URI yet, so the video is downloaded first; the download callback
                // calls back into this method.
                if (TextUtils.isEmpty(cachedData.text)) {
                    loadAd();
                } else {
                    // Moving to state 1 first means a repeat call during preparation falls to the
                    // branch below and returns without preparing twice.
                    if (playState == 0) {
                        try {
                            playState = 1;
                            this.mediaPlayer.setDataSource(cachedData.text);
                            this.mediaPlayer.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (playState != 2 && playState != 4) {
                            // A completed video is only replayed from the saved position if it was reset
                            if (playState != 7 || cachedData.completed) {
                                return;
                            }
                        } else if (!cachedData.completed) {
                            MediaPlayer player = this.mediaPlayer;
                            // A running player needs no restart; a null player can appear if the
                            // surface was destroyed meanwhile.
                            if (player == null || player.isPlaying()) {
                                return;
                            }
                            // Already at the saved position: start without seeking
                            if (Math.abs(this.mediaPlayer.getCurrentPosition() - cachedData.loadTime) < 1000L) {
                                this.startPlaying();
                                return;
                            }
                        }
                        // Reached for a prepared video away from its saved position, for a
                        // prepared but completed one, and for state 7 with completed reset.
                        this.mediaPlayer.seekTo((int) cachedData.loadTime);
                    }
                }
            }
        }
    }

    /**
     * Shows the completion overlay and hides the progress bar when the shared record is completed;
     * otherwise hides the overlay.
     */
    public final void showCompletion() {
        View hiddenView;
        if (this.cachedData.completed) {
            this.completionView.setVisibility(0);
            hiddenView = this.playProgressBar;
        } else {
            hiddenView = this.completionView;
        }
        hiddenView.setVisibility(8);

        // The timer is nulled when the surface is destroyed, so it is rebuilt here on the next
        // preparation.
        if (this.timer == null) {
            this.timer = new PlaybackTimer();
        }
    }

    /**
     * Marks the view as playing and starts the player, then restarts the progress subscription.
     */
    public final void startPlaying() {
        playState = 3;
        this.mediaPlayer.start();
        if (!this.cachedData.completed) {
            View progressView = this.playProgressBar;
            if (progressView != null) {
                progressView.setVisibility(0);
                // Progress uses a 0 to 10000 scale; TickConsumer maps position over duration onto
                // it.
                this.playProgressBar.setMax(10000);
            }
        }

        PlaybackTimer playbackTimer = this.timer;
        if (playbackTimer != null) {
            // Points ticks at this view, cancels any earlier subscription so only one runs, then
            // stores a new one that delivers to a TickConsumer.
            playbackTimer.listener = new VideoTickListener(this);
            playbackTimer.cancel();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            playbackTimer.disposable = (om.g_2) fm.m_2.h().l(new TickConsumer(playbackTimer));
        }
    }

    /**
     * Prefers a file already in the asset cache for the remote URL; only a cache miss triggers a
     * download.
     */
    public final void loadCachedVideo() {
        if (this.cachedData.headline == null) {
            return;
        }
        File file = AssetCache.getInstance(this.getContext().getApplicationContext()).getAsset(this.cachedData.headline);
        if (file != null) {
            this.cachedData.text = Uri.fromFile(file).toString();
            this.preparePlayback();
        } else {
            this.loadAd();
        }
    }

    /**
     * Does nothing if a player already exists, so a second surface callback does not create
     * another player. Otherwise builds a Surface and MediaPlayer and registers every listener.
     */
    public final void attachSurface(SurfaceTexture texture) {
        if (this.mediaPlayer != null) {
            return;
        }
        this.surface = new Surface(texture);
        MediaPlayer player = this.mediaPlayer = new MediaPlayer();

        try {
            player.setSurface(this.surface);
            // Stream type 3 is the music audio stream.
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public final boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // 701/702: buffering start/end, 3: first video frame rendered
                    if (what == 701) {
                        loadingBar.setVisibility(0);
                    } else if (what == 702) {
                        loadingBar.setVisibility(8);
                    }
                    if (what == 3) {
                        loadingBar.setVisibility(8);
                    }
                    return true;
                }
            });
            this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public final boolean onError(MediaPlayer mp, int what, int extra) {
                    // Moves to the error state and drops the timer's listener so no more progress
                    // updates apply.
                    Log.e("AdVideoView", "onError what = " + what);
                    playState = -1;
                    PlaybackTimer playbackTimer = timer;
                    if (playbackTimer != null) {
                        playbackTimer.release();
                    }
                    // Returning false tells MediaPlayer the error was not handled, which makes it
                    // call the completion listener next.
                    return false;
                }
            });
            this.mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public final void onSeekComplete(MediaPlayer mp) {
                    startPlaying();
                }
            });
            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mp) {
                    // Saves the end position and marks the shared record completed so other views
                    // with the same key see it, then stops progress and shows the overlay.
                    playState = 7;
                    NativeAdData data = cachedData;
                    data.completed = true;
                    data.loadTime = mp.getCurrentPosition();
                    PlaybackTimer playbackTimer = timer;
                    if (playbackTimer != null) {
                        playbackTimer.release();
                    }
                    showCompletion();
                }
            });
            // Toggles mute on each tap by passing the inverse of the current muted flag to
            // setMuted.
            this.soundIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    boolean mute;
                    if (muted) {
                        soundIcon.setImageResource(R.mipmap.fenreria_ic_nativead_mute_on);
                        mute = false;
                    } else {
                        mute = true;
                    }
                    setMuted(mute);
                }
            });
            // Applies the current muted flag, true from the constructor, to the new player.
            this.setMuted(this.muted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a player, so the muted field and icon stay unchanged until one exists.
     * Volume 0 mutes and 1 restores full volume.
     */
    public final void setMuted(boolean mute) {
        if (this.mediaPlayer == null) {
            return;
        }

        boolean newMuted;
        if (mute) {
            this.soundIcon.setImageResource(R.mipmap.fenreria_ic_nativead_mute_on);
            this.mediaPlayer.setVolume(0.0F, 0.0F);
            newMuted = true;
        } else {
            this.soundIcon.setImageResource(R.mipmap.fenreria_ic_nativead_mute_off);
            this.mediaPlayer.setVolume(1.0F, 1.0F);
            newMuted = false;
        }

        this.muted = newMuted;
    }

    /**
     * Shows the loading bar, removes any earlier registration of this view's callback for the URL,
     * then requests it again; success stores the local URI.
     */
    public final void loadAd() {
        this.loadingBar.setVisibility(0);
        UrlCacheManager.getInstance().unregister(this.adData.getUrl(), this.cacheCallback);
        UrlCacheManager.getInstance().request(this.getContext(), this.adData.getUrl(), this.cacheCallback);
    }

    /**
     * Sizes the texture to fit the video inside the screen while keeping its aspect ratio, then
     * moves to state 2 and asks preparePlayback to start or seek.
     */
    @Override
    public final void onPrepared(MediaPlayer player) {
        float videoRatio = (float) this.mediaPlayer.getVideoWidth() / this.mediaPlayer.getVideoHeight();
        int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = this.getResources().getDisplayMetrics().heightPixels;
        float screenHeight = heightPixels;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.textureView.getLayoutParams();
        // Fit the video inside the screen while keeping its aspect ratio
        if (videoRatio > widthPixels / screenHeight) {
            layoutParams.height = (int) ((layoutParams.width = this.getWidth()) / videoRatio);
        } else {
            layoutParams.width = (int) (videoRatio * screenHeight);
            layoutParams.height = heightPixels;
        }

        // Gravity 17 centers the texture in this frame.
        layoutParams.gravity = 17;
        this.textureView.setLayoutParams(layoutParams);
        playState = 2;
        this.showCompletion();
        this.preparePlayback();
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The player is created even when autoPlay is off; loading waits for autoPlay.
        attachSurface(texture);
        if (autoPlay) {
            loadCachedVideo();
        }
    }

    /**
     * Tears down everything tied to the surface; the shared record keeps its saved position, so a
     * new surface prepares from idle and then seeks back to it.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            // stop can throw when the player is not in a stoppable state; catching it makes sure
            // release still runs.
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        Surface currentSurface = this.surface;
        if (currentSurface != null) {
            currentSurface.release();
            surface = null;
        }

        // Back to idle so the next preparePlayback sets a data source on the new player.
        playState = 0;
        UrlCacheManager.getInstance().unregister(adData.getUrl(), this.cacheCallback);
        PlaybackTimer playbackTimer = timer;
        if (playbackTimer != null) {
            playbackTimer.cancel();
            timer = null;
        }
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /**
     * Holds the progress subscription and the listener that its ticks are delivered to.
     */
    public static final class PlaybackTimer {
        public TickListener listener;
        public om.g_2 disposable;

        /**
         * Disposes the subscription only when one exists and d() returns false, then forgets it.
         */
        public final void cancel() {
            om.g_2 current = this.disposable;
            if (current != null && !current.d()) {
                lm.c_2.a(this.disposable);
                this.disposable = null;
            }
        }

        /**
         * Clearing the listener first makes any tick that still arrives a no-op in TickConsumer.
         */
        public final void release() {
            this.listener = null;
            this.cancel();
        }

        public interface TickListener {
        }
    }

    /**
     * Receives the result of a video download started by loadAd.
     */
    final class VideoCacheCallback implements UrlCacheManager.DownloadCallback {
        @Override
        public final void onFailure(String path) {
            // Hides the loading bar on failure; the view then stays without a video.
            loadingBar.setVisibility(8);
        }

        @Override
        public final void onSuccess(String path) {
            cachedData.text = Uri.fromFile(new File(path)).toString();
            if (autoPlay) {
                preparePlayback();
            }
        }
    }

    /**
     * Builds the view from its layout and links it to the shared record for key. A completed
     * record is reset to position 0 so a new view plays from the start; an unfinished one keeps
     * its position.
     */
    public AdVideoView(Context context, AdAsset.Video video, AdAsset.Button button, AdObject.Link link, String key) {
        super(context);
        autoPlay = true;
        adData = video;
        muted = true;
        HashMap cache = DATA_CACHE;
        // First view for a key creates the shared record; later views reuse it.
        NativeAdData data = (NativeAdData) cache.get(key);
        if (data == null) {
            data = new NativeAdData();
            cache.put(key, data);
        }
        cachedData = data;
        if (cachedData.completed) {
            cachedData.completed = false;
            cachedData.loadTime = 0L;
        }
        playState = 0;
        // Always overwrites the URL so the record follows this view's asset.
        cachedData.headline = video.getUrl();
        View.inflate(this.getContext(), R.layout.fenreria_nativead_video_view, this);

        this.loadingBar = (ProgressBar) findViewById(R.id.progress);
        playProgressBar = (ProgressBar) findViewById(R.id.play_progress);
        textureView = (TextureView) findViewById(com.applovin.sdk.R.id.texture_view);
        completionView = findViewById(R.id.video_completion);
        TextView linkView = (TextView) findViewById(R.id.tv_link);
        soundIcon = (ImageView) findViewById(R.id.soundswitch_icon);
        soundIcon.setVisibility(0);

        if (button != null && !TextUtils.isEmpty(button.getText())) {
            linkView.setText(button.getText());
            // Download icon when the link has a market URL, detail icon otherwise.
            linkView.setCompoundDrawablesWithIntrinsicBounds(0,
                    link != null && !TextUtils.isEmpty(link.getMarketUrl()) ? R.mipmap.fenreria_ic_nativead_video_download
                            : R.mipmap.fenreria_ic_nativead_check_detail, 0, 0);
            linkView.setVisibility(0);
            this.setOnClickListener(EmptyClickListener.INSTANCE);
        } else {
            linkView.setVisibility(8);
        }

        textureView.setSurfaceTextureListener(this);
        // Link clicks go to whatever clickListener is set at click time.
        linkView.setOnClickListener(new ClickForwarder(this));
        timer = new PlaybackTimer();
        // If the texture is already available the listener will not fire for it, so the surface is
        // attached and loading starts here.
        if (textureView.isAvailable()) {
            attachSurface(textureView.getSurfaceTexture());
            this.loadCachedVideo();
        }
    }
}
