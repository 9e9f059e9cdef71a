package app.wallpaper

import android.content.Context
import android.opengl.GLES20
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class ShaderLoader {
    companion object {
        /**
         * One shared compiler for all callers.
         */
        val compiler = ShaderCompiler();
    }
    class ShaderCompiler {
        /**
         * Compile an OpenGL shader from raw shader text.
         *
         * @param type Either [GLES20.GL_VERTEX_SHADER] or [GLES20.GL_FRAGMENT_SHADER].
         * @param resId The ID of the raw text file about to be compiled.
         * @return the shader handle, or 0 if the raw file could not be read.
         */
        fun compileShader(
            context: Context,
            type: Int,
            resId: Int,
        ): Int {
            // readLine strips line terminators, so '\n' is appended back. Without it, a // comment
            // would swallow the rest of the source, and info-log line numbers would not match the
            // file.
            val `is`: InputStream = context.getResources().openRawResource(resId)
            val br = BufferedReader(InputStreamReader(`is`))
            val sb = StringBuilder()
            try {
                var line: String?
                while ((br.readLine().also { line = it }) != null) {
                    sb.append(line)
                    sb.append('\n')
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // A read failure returns 0, while a create or compile failure throws. Callers must
                // handle both outcomes.
                return 0;
            } finally {
                try {
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val code = sb.toString()
            // Requires a current GL context on the calling thread; glCreateShader returns 0
            // without one.
            val shader = GLES20.glCreateShader(type)
            if (shader != 0) {
                // Pass in the shader source.
                GLES20.glShaderSource(shader, code)

                // Compile the shader.
                GLES20.glCompileShader(shader)

                // Get the compilation status.
                val compileStatus = IntArray(1)
                GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)

                // If the compilation failed, delete the shader.
                if (compileStatus[0] == 0) {
                    val msg = GLES20.glGetShaderInfoLog(shader)
                    // The log is read before the shader is deleted. Deleting before throwing keeps
                    // the handle from leaking.
                    GLES20.glDeleteShader(shader)
                    throw RuntimeException(msg)
                }
            } else {
                throw RuntimeException("Failed to create shader")
            }
            return shader
        }

        /**
         * Same as [compileShader]: compiles the raw shader text [resId] as a shader of [type].
         */
        fun loadShader(
            context: Context,
            type: Int,
            resId: Int,
        ): Int {
            val `is`: InputStream = context.getResources().openRawResource(resId)
            val br = BufferedReader(InputStreamReader(`is`))
            val sb = StringBuilder()
            try {
                var line: String?
                while ((br.readLine().also { line = it }) != null) {
                    sb.append(line)
                    sb.append('\n')
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return 0;
            } finally {
                try {
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val code = sb.toString()
            val shader = GLES20.glCreateShader(type)
            if (shader != 0) {
                GLES20.glShaderSource(shader, code)
                GLES20.glCompileShader(shader)

                val compileStatus = IntArray(1)
                GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)

                if (compileStatus[0] == 0) {
                    val msg = GLES20.glGetShaderInfoLog(shader)
                    GLES20.glDeleteShader(shader)
                    throw RuntimeException(msg)
                }
            } else {
                throw RuntimeException("Failed to create shader")
            }
            return shader
        }

    }

}
