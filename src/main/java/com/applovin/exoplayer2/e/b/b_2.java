/*
 * Parses an audio stream in stages: each call to the public reading method runs the stage picked
 * by h and moves h forward, from 0 through 4, then stays at 5. Stages 0 to 3 read the stream start
 * and its metadata blocks into j and publish the track format on g. Stage 4 publishes a seek map
 * to f. Stage 5 fills a 32768-byte buffer, searches it for frame headers and emits each finished
 * frame as one sample. The output method a(j_2) must run before stage 3, which writes to g.
 */
package com.applovin.exoplayer2.e.b;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i_2;
import com.applovin.exoplayer2.e.j_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.e.m_2;
import com.applovin.exoplayer2.e.n_2;
import com.applovin.exoplayer2.e.o_2;
import com.applovin.exoplayer2.e.p_2;
import com.applovin.exoplayer2.e.u_2;
import com.applovin.exoplayer2.e.v_2;
import com.applovin.exoplayer2.e.x_2;
import com.applovin.exoplayer2.l.ai_2;
import com.applovin.exoplayer2.l.y_2;

import java.io.IOException;

public final class b_2 implements h_2 {
  public static final l_2 a = b0_2.e;

  /**
   * 42-byte scratch array, filled in stage 1 and later passed with i when the track format is
   * built.
   */
  private final byte[] b;
  /**
   * Holder reused by every header check; after a match its field a gives the sample number of the
   * frame found.
   */
  private final m_2.a_2 e;
  private final y_2 c;
  /**
   * Set from bit 0 of the flags; when set, stage 0 is told not to parse metadata.
   */
  private final boolean d;

  private p_2 j;
  /**
   * Created only in b(long, long) for seekable streams; while it reports a pending seek, stage 5
   * hands reading over to it.
   */
  private a_2 m;
  /**
   * Bytes each frame must hold before the search for the next header starts; never below 6.
   */
  private int k;
  private int l;
  private int h;
  /**
   * Sample number at the start of the current frame; -1 means it must be worked out again from the
   * input.
   */
  private long o;
  private j_2 f;
  private x_2 g;
  @Nullable
  private com.applovin.exoplayer2.g.a_2 i;
  /**
   * Bytes of the current frame already passed to g.
   */
  private int n;

  public b_2() {
    this(0);
  }

  private static h_2[] b() {
    return new h_2[] { new b_2() };
  }

  private void c(i_2 input) throws IOException {
    byte[] streamMarker = b;
    input.d(streamMarker, 0, streamMarker.length);
    input.a();
    h = 2;
  }

  private void d(i_2 input) throws IOException {
    n_2.b(input);
    h = 3;
  }

  /**
   * Reads metadata blocks until the last-block flag is returned, replacing j after each block, so
   * j holds all blocks read so far.
   */
  private void e(i_2 input) throws IOException {
    n_2.a_2 streamInfoBuilder = new n_2.a_2(j);
    boolean lastBlock = false;
    // Reads metadata blocks until the last one is reached
    while (!lastBlock) {
      lastBlock = n_2.a(input, streamInfoBuilder);
      j = ai_2.a(streamInfoBuilder.a);
    }
    com.applovin.exoplayer2.l.a_2.b(j);
    k = Math.max(j.c, 6);
    ai_2.a(g).a(j.a(b, i));
    h = 4;
  }

  /**
   * Reads l, then uses the input length and the current position, which is where the first frame
   * starts, to build the seek map.
   */
  private void f(i_2 input) throws IOException {
    l = n_2.c(input);
    j_2 extractorOutput = ai_2.a(f);
    long inputLength = input.c();
    long position = input.d();
    extractorOutput.a(b(inputLength, position));
    h = 5;
  }
  
  private void b(i_2 input) throws IOException {
    boolean parseMetadata = !d;
    i = n_2.b(input, parseMetadata);
    h = 1;
  }

  /**
   * Returns 0 to be called again and -1 at end of input. Bytes from the current frame start are
   * written to g as they arrive, and the sample is closed once the next header is found.
   */
  private int b(i_2 input, u_2 seekPosition) throws IOException {
    com.applovin.exoplayer2.l.a_2.b(g);
    com.applovin.exoplayer2.l.a_2.b(j);

    if (m != null && m.b()) {
      return m.a(input, seekPosition);
    }

    if (o == -1) {
      o = m_2.a(input, j);
      return 0;
    }

    int bufferSize = c.b();
    boolean endOfInput = false;
    // Tops the buffer up to 32768 bytes; for example, with 30000 filled, up to 2768 more are read.
    if (bufferSize < 32768) {
      int readSize = 32768 - bufferSize;
      int bytesRead = input.a(c.d(), bufferSize, readSize);
      endOfInput = bytesRead == -1;
      if (!endOfInput) {
        c.c(bufferSize + bytesRead);
      } else if (c.a() == 0) {
        a();
        return -1;
      }
    }

    int offset = c.c();
    // Skips bytes so the search starts at least k bytes into the frame and can't match the frame's
    // own header; with n=2 and k=6, up to 4 bytes are skipped.
    if (n < k) {
      c.e(Math.min(k - n, c.a()));
    }

    long nextFrameOffset = a(c, endOfInput);
    // Everything from offset to where the search stopped belongs to the current frame.
    int bytesToOutput = c.c() - offset;

    c.d(offset);
    g.a(c, bytesToOutput);
    n += bytesToOutput;
    if (nextFrameOffset != -1) {
      a();
      n = 0;
      o = nextFrameOffset;
    }

    // Moves the unread tail to the start of the buffer
    if (c.a() < 16) {
      int remaining = c.a();
      System.arraycopy(c.d(), c.c(), c.d(), 0, remaining);
      c.d(0);
      c.c(remaining);
    }

    return 0;
  }

  @Override
  public boolean a(i_2 input) throws IOException {
    n_2.a(input, false);
    return n_2.a(input);
  }

  /**
   * Returns the sample number of the next frame header and leaves the position on it, or returns
   * -1. Without end of input, untested bytes are left for a retry after the refill; at end of
   * input, a failed search moves the position to the limit so all remaining bytes join the current
   * frame.
   */
  private long a(y_2 buffer, boolean endOfInput) {
    com.applovin.exoplayer2.l.a_2.b(j);
    int search = buffer.c();
    while (search <= buffer.b() - 16) {
      buffer.d(search);
      if (m_2.a(buffer, j, l, e)) {
        buffer.d(search);
        return e.a;
      }
      search++;
    }
    if (endOfInput) {
      // Near the end of input a header check may read past the data
      while (search <= buffer.b() - k) {
        buffer.d(search);
        boolean isFrame = false;
        try {
          isFrame = m_2.a(buffer, j, l, e);
        } catch (IndexOutOfBoundsException e) {}
        // Rejects a match whose header parse moved past the filled data.
        isFrame &= buffer.c() <= buffer.b();
        if (isFrame) {
          buffer.d(search);
          return e.a;
        }
        search++;
      }
      buffer.d(buffer.b());
    } else {
      buffer.d(search);
    }
    return -1;
  }

  private void a() {
    // For example, o=44100 with j.e=44100 gives a time of 1000000 microseconds.
    long timeUs = o * 1000000L / ai_2.a(j).e;
    ai_2.a(g).a(timeUs, 1, n, 0, null);
  }

  /**
   * Uses o_2 when j.k is present; returns an unseekable map when the first-frame position is
   * unknown or j.j is not positive; otherwise creates m.
   */
  private v_2 b(long inputLength, long firstFramePosition) {
    com.applovin.exoplayer2.l.a_2.b(j);
    p_2 streamInfo = j;
    if (streamInfo.k != null) {
      return new o_2(streamInfo, inputLength);
    } else if (firstFramePosition == -1 || streamInfo.j <= 0) {
      return new v_2.b_2(streamInfo.a());
    }
    m = new a_2(streamInfo, l, inputLength, firstFramePosition);
    return m.a();
  }

  public static h_2[] d() {
    return b();
  }

  @Override
  public int a(i_2 input, u_2 seekPosition) throws IOException {
    int exit;
    switch (h) {
      case 0:
        b(input);
        exit = 0;
        break;
      case 1:
        c(input);
        exit = 0;
        break;
      case 2:
        d(input);
        exit = 0;
        break;
      case 3:
        e(input);
        exit = 0;
        break;
      case 4:
        f(input);
        exit = 0;
        break;
      case 5:
        exit = b(input, seekPosition);
        break;
      default:
        throw new IllegalStateException();
    }

    return exit;
  }

  @Override
  public void a(j_2 output) {
    f = output;
    g = output.a(0, 1);
    output.a();
  }

  @Override
  public void a(long timeUs, long position) {
    if (timeUs == 0) {
      h = 0;
    } else {
      if (m != null) {
        m.a(position);
      }
    }
    o = position != 0 ? -1 : 0;
    n = 0;
    c.a(0);
  }

  @Override
  public void c() {
  }

  public b_2(int flags) {
    // Only bit 0 of the flags is read.
    d = (flags & 1) != 0;
    b = new byte[42];
    c = new y_2(new byte[32768], 0);
    e = new m_2.a_2();
    h = 0;
  }
}
