/*
 * Contract for writing HTTP/2 frames: the connection preface and settings, headers and data,
 * flow-control window updates, stream resets, pings and go-away, plus flush to push out buffered
 * output. Every write can throw IOException.
 */
package http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import http2.a_2;
import http2.h_2;

import ro.e_2;

public interface Http2Writer extends  Closeable {


    void connectionPreface() throws IOException;

    void ackSettings(h_2 peerSettings) throws IOException;

    void headers(
            boolean outFinished, int streamId, List headerBlock)
            throws IOException;

    void settings(h_2 settings)
            throws IOException;

    void flush() throws IOException;

    void rstStream(int streamId, a_2 errorCode)
            throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement)
            throws IOException;

    void data(boolean outFinished, int streamId, e_2 source, int byteCount)
            throws IOException;

    void goAway(a_2 errorCode, byte[] debugData) throws IOException;

    int maxDataLength();

    /**
     * The two ints together make up the 8-byte ping payload; ack marks the frame as a reply.
     */
    void ping(boolean ack, int payload1, int payload2) throws IOException;
}
