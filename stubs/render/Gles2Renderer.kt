// Stand-in for the app's missing OpenGL ES 2 video renderer (render.Gles2Renderer): no shader
// work, it only makes the texture for the player's Surface and clears the surface to black.
package render

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20

class Gles2Renderer(context: Context) : VideoRenderer(context) {
    override fun createTexture(): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        return textures[0]
    }

    override fun clear() {
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}
