package app.image.glide;

import f.b.a.Priority;
import f.b.a.q.Option;
import f.b.a.q.Transformation;
import f.b.a.q.b;
import f.b.a.q.m_2;
import f.b.a.q.u.DiskCacheStrategy;
import f.b.a.q.w.c.DownsampleStrategy;
import f.b.a.u.BaseRequestOptions;
import f.b.a.u.RequestOptions;

/**
 * Every override narrows the parent's return by a cast, so chained calls keep returning
 * GlideRequestOptions. Each cast holds only while the parent returns this instance or a copy of
 * it.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public BaseRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    /**
     * Gives the same result as d_5, so both copy paths produce this type.
     */
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public BaseRequestOptions d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public BaseRequestOptions e(Class resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public BaseRequestOptions f(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions g(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public BaseRequestOptions h(b value) {
        return (GlideRequestOptions) super.h(value);
    }

    /**
     * Sets the inherited field H and returns this same instance instead of calling the parent.
     */
    @Override
    public BaseRequestOptions j() {
        H = true;
        return this;
    }

    @Override
    public BaseRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public BaseRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public BaseRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public BaseRequestOptions o(int width, int height) {
        return (GlideRequestOptions) super.o(width, height);
    }

    @Override
    public BaseRequestOptions p(Priority priority) {
        return (GlideRequestOptions) super.p(priority);
    }

    @Override
    public BaseRequestOptions r(Option option, Object obj) {
        return (GlideRequestOptions) super.r(option, obj);
    }

    @Override
    public BaseRequestOptions s(m_2 value) {
        return (GlideRequestOptions) super.s(value);
    }

    @Override
    public BaseRequestOptions t(boolean enabled) {
        return (GlideRequestOptions) super.t(enabled);
    }

    /**
     * Goes through w with true instead of the parent's v.
     */
    @Override
    public BaseRequestOptions v(Transformation transformation) {
        return (GlideRequestOptions) w(transformation, true);
    }

    @Override
    public BaseRequestOptions z(boolean enabled) {
        return (GlideRequestOptions) super.z(enabled);
    }

    /**
     * Produces this type from any options, which GlideRequestManager.r relies on when wrapping.
     */
    @Override
    public GlideRequestOptions a(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }
}
