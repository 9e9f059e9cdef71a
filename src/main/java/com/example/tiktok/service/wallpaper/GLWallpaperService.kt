package com.example.tiktok.service.wallpaper

import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.Context
import android.net.Uri
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import cc.h_2
import ec.r_2
import fc.g0_2
import java.io.File
import na.g1_2
import na.i1_2
import na.j1_2
import na.l0_2
import na.p_2
import na.s1_2
import na.v0_2
import na.w0_2
import na.x1_2
import na.x_2
import na.z_2
import ob.y_2
import prefs.AppPrefs
import render.Gles2Renderer
import render.Gles3Renderer
import render.VideoRenderer
import sb.c_2

class GLWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine {
        return WallpaperEngine(this)
    }

    inner class WallpaperEngine(private val context: Context) : Engine() {
        private var glView: WallpaperGLView? = null
        private var renderer: VideoRenderer? = null
        private var player: s1_2? = null

        private var resumePosition: Long = 0
        private var currentPath = ""
        private var previousPath = ""

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // If a view already exists, it is detached and cleared here, and the renderer created
            // earlier is still used below.
            if (glView == null) {
                // Create a GLSurfaceView instance and configure it
                glView = WallpaperGLView(context)

                val supportsES2: Boolean
                val supportsES3: Boolean

                val am =
                    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                val configurationInfo = am.deviceConfigurationInfo

                // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the
                // lower 16, so 0x30000 is 3.0 and 0x20000 is 2.0.
                supportsES2 = configurationInfo.reqGlEsVersion >= 0x20000
                supportsES3 = configurationInfo.reqGlEsVersion >= 0x30000

                // The client version must be set before setRenderer, which happens below.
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
                    // Asks to keep the EGL context while paused, so GL state need not be rebuilt
                    // each time the wallpaper is hidden.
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

            // A null renderer means no surface was set up yet, so there is nothing to pause or
            // resume.
            if (renderer != null) {
                if (visible) {
                    glView?.onResume()
                    // The path is read again on every show, so a change made while hidden is
                    // picked up.
                    loadWallpaper()
                } else {
                    // The player is released before the GL view pauses.
                    releasePlayer()
                    glView?.onPause()
                }
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            releasePlayer()
            glView?.detachView()
        }

        private fun loadWallpaper() {
            // Any current player is released first, so only one player exists at a time.
            releasePlayer()
            previousPath = currentPath
            currentPath = AppPrefs.sharedPreferences.getString("WALLPAPER_CURRENT_PATH", "").toString()

            // An empty or missing path clears the wallpaper through WallpaperManager instead of
            // playing.
            if (currentPath != "" && File(currentPath).exists()) {
                setupExoPlayer(currentPath)
            } else {
                WallpaperManager.getInstance(this@GLWallpaperService).clear()
            }
        }

        private fun releasePlayer() {
            if (player == null) return
            player?.apply {
                // The position is recorded only when the player was playing, so releasing an
                // already paused player keeps the earlier value.
                if (playWhenReady) {
                    playWhenReady = false
                    resumePosition = currentPosition
                    K()
                }
            }
            // Release and drop the reference whether or not it was playing.
            player!!.H()
            player = null
        }

        private fun setupExoPlayer(path: String) {
            // TrackSelector is responsible for determining which tracks exposed by a MediaSource are used by
            // each player's Renderers
            val trackSelector = h_2(context)
            val mediaSourceFactory = y_2.b_2(r_2(context))
            val mediaItemBuilder = v0_2.b_2()
            mediaItemBuilder.b = Uri.parse(path)
            val mediaSource = mediaSourceFactory.a(mediaItemBuilder.a())

            val playerBuilder = na.y_2(context)
            fc.a_2.d(!playerBuilder.r)
            playerBuilder.e = x_2(trackSelector)
            fc.a_2.d(!playerBuilder.r)
            playerBuilder.r = true
            val newPlayer = s1_2(playerBuilder)
            player = newPlayer

            // Play without sound
            newPlayer.G()
            val volumeImpl = newPlayer.b
            volumeImpl.c0()
            val volume = g0_2.g(0.0f, 0.0f, 1.0f)
            // The volume is written only when it differs from the current value.
            if (volumeImpl.b0 != volume) {
                volumeImpl.b0 = volume
                volumeImpl.U(1, 2, volumeImpl.A.g * volume)
                volumeImpl.l.d(22, z_2(volume))
            }

            // Disable every audio renderer
            newPlayer.G()
            val countImpl = newPlayer.b
            countImpl.c0()
            val rendererCount = countImpl.g.size
            // Each matching renderer is disabled by index in a fresh copy of the selector
            // parameters.
            for (rendererIndex in 0 until rendererCount) {
                newPlayer.G()
                val rendererImpl = newPlayer.b
                rendererImpl.c0()
                if (rendererImpl.g[rendererIndex].trackType == 1) {
                    // Reads and writes of the selector parameters take the same lock.
                    val currentParameters = synchronized(trackSelector.c) { trackSelector.g }
                    val parametersBuilder = h_2.c_2.a_2(currentParameters)
                    if (!parametersBuilder.O.get(rendererIndex)) {
                        parametersBuilder.O.put(rendererIndex, true)
                    }
                    val parameters = h_2.c_2(parametersBuilder)
                    val changed = synchronized(trackSelector.c) {
                        val differs = trackSelector.g != parameters
                        trackSelector.g = parameters
                        differs
                    }
                    // The listener gets a message only when the stored parameters actually
                    // changed.
                    if (changed) {
                        if (parameters.M && trackSelector.d == null) {
                            fc.r_2.f(
                                "DefaultTrackSelector",
                                "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument."
                            )
                        }
                        val invalidationListener = trackSelector.a
                        if (invalidationListener != null) {
                            (invalidationListener as l0_2).j.sendEmptyMessage(10)
                        }
                    }
                }
            }

            newPlayer.setRepeatMode(2)
            newPlayer.setPlayWhenReady(true)
            newPlayer.I(mediaSource)
            newPlayer.a()

            // Seek only when the same file is loaded again, e.g. hiding and showing the wallpaper
            // continues where it stopped, while a new path starts from zero.
            if (previousPath != "" && previousPath == path) newPlayer.D(resumePosition)

            // Only video size events are used, to set the renderer's scale; all other callbacks do
            // nothing.
            newPlayer.t(object : j1_2.c_2 {
                override fun a(videoSize: gc.r_2) {
                    renderer?.setVideoScale(videoSize.c, videoSize.d, videoSize.e)
                }

                override fun A(enabled: Boolean) {}

                override fun B(value: Float) {}

                override fun D(value: Int) {}

                override fun G(deviceInfo: p_2?) {}

                override fun H(mediaItem: v0_2?, reason: Int) {}

                override fun I(commands: j1_2.b_2?) {}

                override fun J(value: Int, enabled: Boolean) {}

                override fun K(parameters: i1_2?) {}

                override fun L(value: Int) {}

                override fun N(oldPosition: j1_2.d_2?, newPosition: j1_2.d_2?, reason: Int) {}

                override fun P(tracks: x1_2?) {}

                override fun R(metadata: w0_2?) {}

                override fun S(enabled: Boolean, value: Int) {}

                override fun T(events: j1_2.a_2?) {}

                override fun W(width: Int, height: Int) {}

                override fun Z(error: g1_2?) {}

                override fun c0(enabled: Boolean) {}

                override fun d(metadata: fb.a_2?) {}

                override fun j() {}

                override fun l(enabled: Boolean) {}

                override fun onCues(list: List<*>?) {}

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

                override fun onPositionDiscontinuity() {}

                override fun onRenderedFirstFrame() {}

                override fun onRepeatModeChanged(repeatMode: Int) {}

                override fun onSeekProcessed() {}

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

                override fun q(error: g1_2?) {}

                override fun v(cues: c_2?) {}

                override fun z(value: Int) {}
            })
            renderer?.setExoPlayer(newPlayer)
        }

        /**
         * The view is never added to a window; getHolder returns the engine's surface so that GL
         * draws onto the wallpaper.
         */
        private inner class WallpaperGLView(context: Context) : GLSurfaceView(context) {
            fun detachView() {
                // Called directly because the view is never attached, which ends GLSurfaceView's
                // render thread.
                onDetachedFromWindow()
            }

            override fun getHolder(): SurfaceHolder {
                return surfaceHolder
            }
        }
    }
}
