/*
 * Reads header lines from a BufferedSource up to an empty line into OkHttp Headers, with one
 * shrinking budget bounding every line read in the block.
 */
package app.http

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource

class HeaderParser internal constructor(private val source: BufferedSource) {
    // Remaining number of bytes allowed for all header lines
    private var headerLimit: Long = 256L * 1024

    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = source.readUtf8LineStrict(headerLimit)
            headerLimit -= line.length

            if (line.isEmpty()) {
                break
            }

            // Searching from index 1 keeps a leading colon in the name: ":path:/" splits into
            // ":path" and "/", while ":x" takes the lenient branch.
            val index = line.indexOf(':', 1)
            if(index != -1){
                val name = line.substring(0, index)
                val value = line.substring(startIndex = index + 1)
                builder.add(name, value)
            } else if(line[0] == ':'){
                addHeaderLenient(builder, "", line.substring(startIndex = 1))
            } else {
                addHeaderLenient(builder, "", line)
            }
        }
        return builder.build()
    }
}
