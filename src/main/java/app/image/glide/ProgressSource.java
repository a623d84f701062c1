/*
 * Wraps an okio source so that each read reports the running byte count and the total length to
 * the listener held by its ProgressResponseBody, together with that body's url.
 */
package app.image.glide;

import com.solrivex.develop.timer.utils.glide.ProgressAppGlideModule;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {

    /**
     * Running total of bytes read, set to the full content length at end of stream.
     */
    public long bytesRead;
    public final ProgressAppGlideModule.ProgressResponseBody responseBody;

    @Override
    public long read(Buffer sink, long byteCount) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // Progress is reported after every read, including the final one that returns -1.
        long read = super.read(sink, byteCount);
        ResponseBody body = this.responseBody.body;
        // Throws if responseBody.body is not set yet.
        Intrinsics.checkNotNull(body);
        // contentLength is -1 when the length is unknown, and that value is passed on unchanged.
        long contentLength = body.contentLength();
        // End of stream reports the full length as read
        if (read == -1L) {
            this.bytesRead = contentLength;
        } else {
            this.bytesRead += read;
        }
        ProgressAppGlideModule.ProgressResponseBody info = this.responseBody;
        info.listener.onProgress(info.url, this.bytesRead, contentLength);
        return read;
    }

    public ProgressSource(ProgressAppGlideModule.ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }
}
