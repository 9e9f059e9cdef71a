/*
 * Closeable reader type declaring only an empty nested Handler2 interface.
 */
package http2;

import java.io.Closeable;

public interface Http2Reader extends  Closeable {

    interface Handler2 {
    }
}
