/*
 * Sends an in-memory byte array as an OkHttp request body and reports upload progress while it is
 * written. When the content is longer than chunkSize, writeTo copies it into an okio Buffer and
 * writes it through a buffered CountingSink in chunkSize slices, flushing after each one so the
 * listener sees a growing byte count. Shorter content is written in one go and reported once as
 * complete. Both paths cast the listener to MediaUploadProgressListener, so it must be one.
 */
package app.chat.mapper;

import app.chat.queue.MediaUploadProgressListener;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Sink;

public final class ProgressRequestBody extends RequestBody {
    public final byte[] content;
    public final int chunkSize;
    public final ProgressListener listener;
    public final MediaType mediaType;

    public ProgressRequestBody(byte[] content, MediaType mediaType, int chunkSize, ProgressListener listener) {
        if (content == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        }
        else if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        this.content = content;
        this.mediaType = mediaType;
        this.chunkSize = chunkSize;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public long contentLength() {
        return (long)this.content.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (sink == null) {
            Intrinsics.checkNotNullParameter(null, "sink");
            throw null;
        } else {
            try {
                long contentLength = this.contentLength();
                // Content exactly chunkSize long takes the single-write branch below. A chunkSize
                // of zero with non-empty content enters this branch and makes the division below
                // throw ArithmeticException.
                if (contentLength > (long)this.chunkSize) {
                    Buffer contentBuffer = new Buffer();
                    contentBuffer.write(this.content);
                    // The caller's sink is wrapped first by CountingSink and then by an okio
                    // buffer, so bytes are counted as the buffer passes them down.
                    Sink countingSink = okio.Okio.buffer(new CountingSink(sink, contentLength, this.listener));
                    long chunkSize = (long) this.chunkSize;

                    // Example: 10,000 bytes with a chunkSize of 4,096 give 2 full chunks here and
                    // a 1,808-byte tail below, for a final reported total of 10,000.
                    long chunks = contentLength / chunkSize;
                    for (long i = 0L; i < chunks; ++i) {
                        countingSink.write(contentBuffer, (long) this.chunkSize);
                        // Flushing pushes the buffered bytes into CountingSink, so progress moves
                        // with each chunk instead of only at the end.
                        countingSink.flush();
                    }

                    // The remainder is written only when it is non-zero, so content that is an
                    // exact multiple of chunkSize ends on the last full chunk.
                    long lastChunkSize = contentLength % (long) this.chunkSize;
                    if (lastChunkSize > 0L) {
                        countingSink.write(contentBuffer, lastChunkSize);
                        countingSink.flush();
                    }
                } else {
                    // This path skips CountingSink, so progress is reported once as (length,
                    // length) after the whole array is written.
                    sink.write(this.content);
                    sink.flush();
                    MediaUploadProgressListener listener = (MediaUploadProgressListener) this.listener;
                    listener.onProgress(contentLength, contentLength);
                }
            } catch (IOException e) {
                // pass the failure on to the caller
                throw e;
            } finally {
                // The sink is closed on every path, including when a write fails.
                Util.closeQuietly(sink);
            }

        }
    }

    /**
     * Forwards each write to the wrapped sink, then adds the byte count to a running total and
     * reports the total against totalBytes. A null listener is skipped.
     */
    public static final class CountingSink extends ForwardingSink {
        /**
         * Starts at zero for each CountingSink, and writeTo builds a new one on each call.
         */
        public long bytesWritten;
        public final ProgressListener listener;
        public final long totalBytes;

        public CountingSink(BufferedSink delegate, long totalBytes, ProgressListener listener) {
            super(delegate);
            this.totalBytes = totalBytes;
            this.listener = listener;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            if (source == null) {
                Intrinsics.checkNotNullParameter(null, "source");
                throw null;
            } else {
                // The total is updated only after the delegate returns, so bytes from a write that
                // throws are not counted.
                delegate().write(source, byteCount);
                bytesWritten += byteCount;
                ProgressListener listener = this.listener;
                if (listener != null) {
                    ((MediaUploadProgressListener) listener).onProgress(this.bytesWritten, this.totalBytes);
                }

            }
        }
    }
}
