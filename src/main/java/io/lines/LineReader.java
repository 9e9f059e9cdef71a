/*
 * Splits a byte stream into lines on LF and drops a CR that directly precedes it, keeping unread
 * bytes in an 8192-byte buffer between pos and end. readLine scans the buffer first. When a line
 * spans a refill, it collects the bytes in a ByteArrayOutputStream. readLine and close both lock
 * the stream, and a null buffer marks the reader as closed.
 */
package io.lines;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

// Reads an InputStream line by line
public final class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int end;


    public LineReader(InputStream in, Charset charset) {
        if (charset == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        // Only the charset equal to Charsets.SUPPORTED is accepted.
        if (!charset.equals(Charsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = in;
        this.charset = charset;
        this.buffer = new byte[8192];

    }

    public final void fillBuffer() throws IOException {
        int result = this.stream.read(this.buffer, 0, this.buffer.length);
        if (result == -1) {
            // End of stream becomes an EOFException, so a final line with no LF is not returned by
            // readLine.
            throw new EOFException();
        } else {
            this.pos = 0;
            this.end = result;
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                int i;
                if (this.pos >= this.end) {
                    this.fillBuffer();
                }

                for (i = this.pos; i != this.end; ++i) {
                    if (this.buffer[i] == 10) {
                        // The pos != i check keeps a CR that belongs to the previous line out of
                        // this one. Example: for the bytes a, b, CR, LF, c, d with pos 0, the LF
                        // is at 3, the cut is at 2, "ab" is returned and pos becomes 4.
                        int lineEnd = this.pos != i && this.buffer[i - 1] == 13 ? i - 1 : i;
                        String line = new String(this.buffer, this.pos, lineEnd - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return line;
                    }
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                    @Override
                    public final String toString() {
                        // A trailing CR is stripped here because the CR and the LF may have
                        // arrived in different buffer fills.
                        int length = this.count > 0 && this.buf[this.count - 1] == 13 ? this.count - 1 : this.count;
                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };

                while (true) {
                    out.write(this.buffer, this.pos, this.end - this.pos);
                    // If fillBuffer throws, end stays -1, so the next readLine refills instead of
                    // rescanning bytes already copied into out.
                    this.end = -1;
                    this.fillBuffer();

                    for (i = this.pos; i != this.end; ++i) {
                        if (this.buffer[i] == 10) {
                            if (i != this.pos) {
                                out.write(this.buffer, this.pos, i - this.pos);
                            }

                            this.pos = i + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                // Nulling the buffer first makes close idempotent and makes later readLine calls
                // fail with an IOException.
                this.buffer = null;
                this.stream.close();
            }

        }
    }
}
