package app.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import f.b.a.Glide;
import f.b.a.Priority;
import f.b.a.RequestBuilder;
import f.b.a.RequestManager;
import f.b.a.q.Option;
import f.b.a.q.Transformation;
import f.b.a.q.b;
import f.b.a.q.m_2;
import f.b.a.q.u.DiskCacheStrategy;
import f.b.a.q.w.c.DownsampleStrategy;
import f.b.a.u.BaseRequestOptions;
import f.b.a.u.RequestListener;
import f.b.a.u.RequestOptions;

/**
 * Builder handed out by GlideRequestManager. Overrides narrow each chained result by a cast to
 * GlideRequestBuilder, which holds only while the parent returns this builder or a copy.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public RequestBuilder A(RequestListener listener) {
        return (GlideRequestBuilder) super.A(listener);
    }

    @Override
    public RequestBuilder B_2(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.B_2(options);
    }

    /**
     * A drawable source always gets RequestOptions.A(DiskCacheStrategy.a) applied through B_2
     * after J.
     */
    @Override
    public RequestBuilder H(Drawable drawable) {
        return (GlideRequestBuilder) J(drawable).B_2(RequestOptions.A(DiskCacheStrategy.a));
    }

    /**
     * Unlike H, this applies no extra options.
     */
    @Override
    public RequestBuilder I(Object obj) {
        return (GlideRequestBuilder) J(obj);
    }

    /**
     * Routes to B_2, so both entry points apply options the same way.
     */
    @Override
    public BaseRequestOptions a(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.B_2(options);
    }

    @Override
    public BaseRequestOptions b() {
        return (GlideRequestBuilder) super.b();
    }

    @Override
    public BaseRequestOptions c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public BaseRequestOptions e(Class resourceClass) {
        return (GlideRequestBuilder) super.e(resourceClass);
    }

    @Override
    public BaseRequestOptions f(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.f(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions g(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public BaseRequestOptions h(b value) {
        return (GlideRequestBuilder) super.h(value);
    }

    /**
     * Sets H directly and returns this builder, just as GlideRequestOptions.j does.
     */
    @Override
    public BaseRequestOptions j() {
        H = true;
        return this;
    }

    @Override
    public BaseRequestOptions k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public BaseRequestOptions l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public BaseRequestOptions o(int width, int height) {
        return (GlideRequestBuilder) super.o(width, height);
    }

    @Override
    public BaseRequestOptions p(Priority priority) {
        return (GlideRequestBuilder) super.p(priority);
    }

    @Override
    public BaseRequestOptions r(Option option, Object obj) {
        return (GlideRequestBuilder) super.r(option, obj);
    }

    @Override
    public BaseRequestOptions s(m_2 value) {
        return (GlideRequestBuilder) super.s(value);
    }

    @Override
    public BaseRequestOptions t(boolean enabled) {
        return (GlideRequestBuilder) super.t(enabled);
    }

    /**
     * Calls w with true rather than the parent's v.
     */
    @Override
    public BaseRequestOptions v(Transformation transformation) {
        return (GlideRequestBuilder) w(transformation, true);
    }

    @Override
    public BaseRequestOptions z(boolean enabled) {
        return (GlideRequestBuilder) super.z(enabled);
    }

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    /**
     * Delegates to clone, so both copy paths return a GlideRequestBuilder.
     */
    @Override
    public BaseRequestOptions d_5() {
        return clone();
    }
}
