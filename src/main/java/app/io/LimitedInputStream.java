/*
 * Caps how many bytes callers can read from source. limit holds the remaining allowance, each
 * successful read lowers it, and at zero or below every read reports end of stream.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads at most limit bytes of source, then reports the end.
 */
public final class LimitedInputStream extends InputStream {
    public InputStream source;
    public int limit;

    @Override
    public int read() throws IOException {
        if (limit <= 0) {
            return -1;
        }
        int b = source.read();
        if (b >= 0) {
            limit--;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (limit <= 0) {
            return -1;
        }
        // Asks source for at most the remaining allowance, so with limit 3 a 10-byte read requests
        // only 3. Only a positive count lowers limit, so it stays unchanged on end of stream or a
        // zero-length read.
        int n = source.read(buffer, offset, Math.min(length, limit));
        if (n > 0) {
            limit -= n;
        }
        return n;
    }

    @Override
    public int available() throws IOException {
        return Math.min(source.available(), limit);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
