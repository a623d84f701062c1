/*
 * Sends Glide's URL loads through an OkHttp client whose network interceptor swaps each response
 * body for one that reports download progress. Each report goes to ProgressDispatcher.onProgress,
 * which looks up a ProgressCallback by URL string in static shared maps. It throttles reports to
 * the step the callback asks for and posts the ones that pass to the main thread. applyOptions
 * also makes ARGB_8888 the default decode format for every request. Callbacks must be in the
 * listeners map before bytes arrive, or their reports are dropped.
 */
package com.solrivex.develop.timer.utils.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;

import okio.BufferedSource;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Glide module that sends URL loads through an OkHttp client whose responses report download
 * progress, and sets the default decode format.
 * As a GlideModule it is found through its manifest meta-data (value "GlideModule"), since no
 * annotation processor generates GeneratedAppGlideModuleImpl.
 */
public final class ProgressAppGlideModule extends AppGlideModule implements GlideModule {

    /**
     * Shared progress registry. The maps are static, so every dispatcher instance sees the same
     * callbacks, keyed by URL string.
     * They are synchronized, since downloads report from their own network threads.
     */
    public static final class ProgressDispatcher implements ProgressListener {

        /**
         * Keys must be the exact string HttpUrl.toString gives for the request URL, or onProgress
         * finds no callback.
         */
        public static final Map<String, ProgressCallback> listeners = Collections.synchronizedMap(new HashMap<>());
        /**
         * Holds, per URL, the last step index that was dispatched, so repeats within one step are
         * skipped.
         */
        public static final Map<String, Long> lastProgress = Collections.synchronizedMap(new HashMap<>());

        /**
         * Callbacks always run on the UI thread, whichever network thread reported the progress.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void onProgress(final HttpUrl url, long progress, long total) {
            Intrinsics.checkNotNullParameter(url, "url");
            final String urlString = url.toString();
            final ProgressCallback listener = listeners.get(urlString);
            if (listener == null) {
                //progress listener not found
                return;
            }

            // Both entries are dropped before dispatch. The local listener reference still
            // receives this final report, but later reports for the URL find nothing.
            if (total <= progress) {
                //final callback, no need to save it
                Intrinsics.checkNotNullParameter(urlString, "url");
                listeners.remove(urlString);
                lastProgress.remove(urlString);
            }

            boolean shouldDispatch;

            // getPercent is the step size in percent. With 0, every report is dispatched.
            float cbPercent = listener.getPercent();
            if (cbPercent == 0.0F) {
                shouldDispatch = true;
            } else if (progress == 0
                    || total == progress) {
                //request in start or in finish, force report.
                shouldDispatch = true;
            } else {
                // Step index: with progress 2500, total 10000 and a step of 5, this gives 25 / 5 =
                // 5. At 2600 it is still 5 and nothing is posted. At 3000 it becomes 6 and one
                // report goes out.
                long newPercent = (long) ((progress * 100.0F) / total / cbPercent);
                Long oldPercent = lastProgress.get(urlString);
                if (oldPercent == null
                        || newPercent != oldPercent) {
                    lastProgress.put(urlString, newPercent);
                    shouldDispatch = true;
                } else {
                    shouldDispatch = false;
                }
            }
            if (shouldDispatch) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // progress and total are captured at report time, so each posted runnable
                        // delivers its own values.
                        notifyListener(listener, progress, total);
                    }
                });
            }
        }

        public static final void notifyListener(final ProgressCallback listener, final long progress, final long total) {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            listener.notifyProgress(progress, total);
        }
    }

    public interface ProgressCallback {
        float getPercent();

        void notifyProgress(long progress, long total);
    }

    public interface ProgressListener {
        void onProgress(HttpUrl httpUrl, long progress, long total);
    }

    public static final class ProgressResponseBody extends ResponseBody {

        public final HttpUrl url;
        public final ResponseBody body;
        public final ProgressListener listener;

        public BufferedSource cachedSource;

        public ProgressResponseBody(HttpUrl url, ResponseBody body, ProgressListener progressListener) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(progressListener, "progressListener");
            this.url = url;
            this.body = body;
            this.listener = progressListener;
        }

        @Override
        public long contentLength() {
            return this.body.contentLength();
        }

        @Override
        public MediaType contentType() {
            return this.body.contentType();
        }

        @Override
        public BufferedSource source() {
            // Built once, so every caller reads the same wrapped and buffered stream rather than
            // separate wrappers over one body.
            if (cachedSource == null) {
                Intrinsics.checkNotNull(body);
                BufferedSource source = body.source();
                app.image.glide.ProgressSource progressSource = new app.image.glide.ProgressSource(this, source);
                cachedSource = Okio.buffer(progressSource);
            }
            BufferedSource result = cachedSource;
            Intrinsics.checkNotNull(result);
            return result;
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Applies to every request unless that request sets its own format.
        RequestOptions requestOptions = (new RequestOptions()).format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor interceptor = ProgressAppGlideModule::intercept;
        // As a network interceptor it sees only responses that come from the network, so cache
        // hits report no progress.
        builder.addNetworkInterceptor(interceptor);

        builder.connectTimeout(30L, TimeUnit.SECONDS);
        // The long read timeout allows slow, large downloads to finish.
        builder.readTimeout(300L, TimeUnit.SECONDS);

        OkHttpClient httpClient = new OkHttpClient(builder);
        // Replaces the default loader, so every GlideUrl to InputStream load uses this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient));
    }

    public static final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);
        // A new dispatcher per response is enough, because its callback and step maps are static
        // and shared.
        ProgressListener progressListener = new ProgressDispatcher();

        // rebuild the response with the same fields but a progress-reporting body
        Request request = originalResponse.request();
        Protocol protocol = originalResponse.protocol();
        int code = originalResponse.code();
        String message = originalResponse.message();
        Handshake handshake = originalResponse.handshake();
        Headers.Builder headersBuilder = originalResponse.headers().newBuilder();
        Response networkResponse = originalResponse.networkResponse();
        Response cacheResponse = originalResponse.cacheResponse();
        Response priorResponse = originalResponse.priorResponse();
        long sentRequestAtMillis = originalResponse.sentRequestAtMillis();
        long receivedResponseAtMillis = originalResponse.receivedResponseAtMillis();
        Exchange exchange = originalResponse.exchange();
        // The URL of the request this interceptor saw is the key that onProgress looks up.
        ResponseBody progressBody = new ProgressResponseBody(originalRequest.url(), originalResponse.body(), progressListener);

        // These checks throw before the response is built, so a response missing a request,
        // protocol or message never reaches Glide.
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        Headers headers = headersBuilder.build();
        return new Response(request, protocol, message, code, handshake, headers, progressBody,
                networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }
}
