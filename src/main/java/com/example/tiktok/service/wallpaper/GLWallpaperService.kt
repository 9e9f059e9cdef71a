/*
 * Runs a live wallpaper that loops a video file, named by the path in app preferences, through
 * ExoPlayer with sound off. An OpenGL renderer is chosen by the device's reported GLES version.
 * Each engine owns a GLSurfaceView drawing onto the wallpaper surface, a VideoRenderer and at most
 * one player. Surface creation builds the view and renderer, then loadWallpaper replaces the
 * player. Hiding releases the player and pauses GL rendering, and showing reloads the player. The
 * playback position is carried over when the same path is loaded again.
 */
package com.example.tiktok.service.wallpaper

import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.Context
import android.net.Uri
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.ExoPlayer
import java.io.File
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import prefs.AppPrefs
import render.Gles2Renderer
import render.Gles3Renderer
import render.VideoRenderer
import com.google.android.exoplayer2.text.CueGroup

class GLWallpaperService : WallpaperService() {

    /**
     * Each call gets a separate engine, so a preview and the set wallpaper keep separate views,
     * renderers and players.
     */
    override fun onCreateEngine(): Engine {
        return WallpaperEngine(this)
    }

    inner class WallpaperEngine(private val context: Context) : Engine() {
        private var glView: WallpaperGLView? = null
        private var renderer: VideoRenderer? = null
        private var player: ExoPlayer? = null

        /**
         * Written by releasePlayer only while the player was set to play. It is read back by
         * setupExoPlayer only when the reloaded path equals previousPath.
         */
        private var resumePosition: Long = 0
        private var currentPath = ""
        private var previousPath = ""

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
        }

        /**
         * On the first call this builds the view and renderer. If a view already exists, it is
         * detached and dropped and no new view is built in this call; the existing renderer still
         * gets the new size and a new player.
         */
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            if (glView == null) {
                // Create a GLSurfaceView instance and configure it
                glView = WallpaperGLView(context)

                val supportsES2: Boolean
                val supportsES3: Boolean

                val am =
                    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                val configurationInfo = am.deviceConfigurationInfo

                // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means
                // GLES 2.0 and 0x30000 means GLES 3.0.
                supportsES2 = configurationInfo.reqGlEsVersion >= 0x20000
                supportsES3 = configurationInfo.reqGlEsVersion >= 0x30000

                // GLES 3 is preferred: a device reporting 0x30002 gets Gles3Renderer, and one
                // reporting 0x20000 gets Gles2Renderer. The client version has to be set before
                // setRenderer, which GLSurfaceView rejects otherwise.
                if (supportsES3) {
                    glView?.setEGLContextClientVersion(3)
                    renderer = Gles3Renderer(context)
                } else if (supportsES2) {
                    glView?.setEGLContextClientVersion(2)
                    renderer = Gles2Renderer(context)
                } else {
                    throw RuntimeException("Needs GLESv2 or higher")
                }
                glView?.apply {
                    // Asks GLSurfaceView to keep the GL context when onPause is called on hiding,
                    // so it can carry over to onResume.
                    setPreserveEGLContextOnPause(true)
                    setRenderer(renderer)
                    renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
                }

            } else {
                glView!!.detachView()
                glView = null
            }

            // Provide the width and height of the view to the renderer
            renderer?.onSizeChanged(
                holder.surfaceFrame.width(),
                holder.surfaceFrame.height()
            )

            loadWallpaper()
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)
            renderer?.onSizeChanged(width, height)
        }

        override fun onOffsetsChanged(
            xOffset: Float,
            yOffset: Float,
            xOffsetStep: Float,
            yOffsetStep: Float,
            xPixelOffset: Int,
            yPixelOffset: Int
        ) {
            super.onOffsetsChanged(
                xOffset,
                yOffset,
                xOffsetStep,
                yOffsetStep,
                xPixelOffset,
                yPixelOffset
            )
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            // A null renderer means no surface has been set up yet, so visibility changes are
            // ignored. Becoming visible reloads the preference, so a changed path takes effect. On
            // hiding, the player is released, saving its position, before the GL thread pauses.
            if (renderer != null) {
                if (visible) {
                    glView?.onResume()
                    loadWallpaper()
                } else {
                    releasePlayer()
                    glView?.onPause()
                }
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // The player is released before the view goes away.
            releasePlayer()
            glView?.detachView()
            // The next surface gets a new view, whose render thread draws on it.
            glView = null
        }

        /**
         * It always releases first, so the engine never holds two players. An empty path or a
         * missing file clears the wallpaper through WallpaperManager instead of playing.
         */
        private fun loadWallpaper() {
            releasePlayer()
            previousPath = currentPath
            currentPath = AppPrefs.sharedPreferences.getString("WALLPAPER_CURRENT_PATH", "").toString()

            if (currentPath != "" && File(currentPath).exists()) {
                setupExoPlayer(currentPath)
            } else {
                WallpaperManager.getInstance(this@GLWallpaperService).clear()
            }
        }

        private fun releasePlayer() {
            // The position is saved only when playWhenReady is true; otherwise the earlier
            // resumePosition stays. Setting player to null lets the next setupExoPlayer start
            // fresh.
            if (player == null) return
            player?.apply {
                if (playWhenReady) {
                    playWhenReady = false
                    resumePosition = currentPosition
                    stop()
                }
            }
            player!!.release()
            player = null
        }

        private fun setupExoPlayer(path: String) {
            // TrackSelector is responsible for determining which tracks exposed by a MediaSource are used by
            // each player's Renderers
            val trackSelector = DefaultTrackSelector(context)
            // A progressive source plays one local file; DefaultDataSource reads a URI with no
            // scheme as a file path.
            val mediaSourceFactory = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            val mediaItemBuilder = MediaItem.Builder()
            mediaItemBuilder.setUri(Uri.parse(path))
            val mediaSource = mediaSourceFactory.createMediaSource(mediaItemBuilder.build())

            val playerBuilder = ExoPlayer.Builder(context)
            playerBuilder.setTrackSelector(trackSelector)
            val newPlayer = playerBuilder.build()
            // The player is stored before it is configured, so releasePlayer can find it from here
            // on.
            player = newPlayer

            // Play without sound
            newPlayer.volume = 0.0f

            // Disable every audio renderer
            val rendererCount = newPlayer.rendererCount
            for (rendererIndex in 0 until rendererCount) {
                // Type 1 is ExoPlayer's audio track type. Each change builds on the current
                // parameters, so every audio renderer stays disabled, together with the zero
                // volume.
                if (newPlayer.getRendererType(rendererIndex) == 1) {
                    trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(rendererIndex, true))
                }
            }

            // Repeat mode 2 is repeat-all, which loops the single video endlessly.
            newPlayer.setRepeatMode(2)
            newPlayer.setPlayWhenReady(true)
            newPlayer.setMediaSource(mediaSource)
            newPlayer.prepare()

            // Going from a.mp4 back to a.mp4 resumes at the saved position; switching to b.mp4
            // starts at 0.
            if (previousPath != "" && previousPath == path) newPlayer.seekTo(resumePosition)

            // Only onVideoSizeChanged acts, passing width, height and unapplied rotation so the
            // renderer can scale the frame; the other callbacks are empty.
            newPlayer.addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    renderer?.setVideoScale(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees)
                }

                override fun onVolumeChanged(value: Float) {}

                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

                override fun onAvailableCommandsChanged(commands: Player.Commands) {}

                override fun onDeviceVolumeChanged(value: Int, enabled: Boolean) {}

                override fun onPlaybackParametersChanged(parameters: PlaybackParameters) {}

                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

                override fun onTracksChanged(tracks: Tracks) {}

                override fun onMediaMetadataChanged(metadata: MediaMetadata) {}

                override fun onPlayWhenReadyChanged(enabled: Boolean, value: Int) {}

                override fun onEvents(player: Player, events: Player.Events) {}

                override fun onSurfaceSizeChanged(width: Int, height: Int) {}

                override fun onPlayerError(error: PlaybackException) {}

                override fun onMetadata(metadata: Metadata) {}

                override fun onCues(list: List<Cue>) {}

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

                override fun onPositionDiscontinuity(reason: Int) {}

                override fun onRenderedFirstFrame() {}

                override fun onRepeatModeChanged(repeatMode: Int) {}

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

                override fun onPlayerErrorChanged(error: PlaybackException?) {}

                override fun onCues(cues: CueGroup) {}
            })
            renderer?.setExoPlayer(newPlayer)
        }

        /**
         * getHolder returns the engine's surfaceHolder, so GLSurfaceView draws onto the wallpaper
         * surface rather than a view surface. detachView calls onDetachedFromWindow, which stops
         * the view's render thread.
         */
        private inner class WallpaperGLView(context: Context) : GLSurfaceView(context) {
            fun detachView() {
                onDetachedFromWindow()
            }

            override fun getHolder(): SurfaceHolder {
                return surfaceHolder
            }
        }
    }
}
