// Stand-in for the app's missing OpenGL ES 3 video renderer (render.Gles3Renderer): no shader
// work, it only makes the texture for the player's Surface and clears the surface to black.
package render

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES30

class Gles3Renderer(context: Context) : VideoRenderer(context) {
    override fun createTexture(): Int {
        val textures = IntArray(1)
        GLES30.glGenTextures(1, textures, 0)
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        return textures[0]
    }

    override fun clear() {
        GLES30.glViewport(0, 0, surfaceWidth, surfaceHeight)
        GLES30.glClearColor(0f, 0f, 0f, 1f)
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT)
    }
}
