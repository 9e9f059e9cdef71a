// Stand-in for the app's missing video renderer base (render.VideoRenderer): no shader work. It
// hands ExoPlayer a Surface made from a SurfaceTexture on a GL texture, latches each new frame and
// clears the wallpaper surface to black; onSizeChanged / setVideoScale only keep the sizes.
package render

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.os.Handler
import android.view.Surface
import com.google.android.exoplayer2.ExoPlayer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

abstract class VideoRenderer(protected val context: Context) : GLSurfaceView.Renderer {
    protected var surfaceWidth = 0
    protected var surfaceHeight = 0
    protected var videoWidth = 0
    protected var videoHeight = 0
    protected var videoRotation = 0

    private var exoPlayer: ExoPlayer? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null

    /** Creates one GL texture name on the GL thread. */
    protected abstract fun createTexture(): Int

    /** Clears the current GL surface. */
    protected abstract fun clear()

    fun onSizeChanged(width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
    }

    fun setVideoScale(width: Int, height: Int, rotation: Int) {
        videoWidth = width
        videoHeight = height
        videoRotation = rotation
    }

    fun setExoPlayer(player: ExoPlayer) {
        exoPlayer = player
        surface?.let { player.setVideoSurface(it) }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        val texture = SurfaceTexture(createTexture())
        val newSurface = Surface(texture)
        surfaceTexture?.release()
        surface?.release()
        surfaceTexture = texture
        surface = newSurface
        // The player must be used on its own thread, not on the GL thread.
        exoPlayer?.let { player ->
            Handler(player.applicationLooper).post {
                if (exoPlayer === player && surface === newSurface) player.setVideoSurface(newSurface)
            }
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        onSizeChanged(width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        surfaceTexture?.updateTexImage()
        clear()
    }
}
