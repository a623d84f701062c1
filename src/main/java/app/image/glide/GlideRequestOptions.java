/*
 * Subclasses Glide's RequestOptions so that chained option calls keep returning this type. Each
 * override calls the parent and casts the result, lock returns this, and clone and apply declare
 * the subclass as their return type. GlideRequestManager.setRequestOptions wraps any other options
 * object by creating a new instance and applying those options to it.
 */
package app.image.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public RequestOptions autoClone() {
        // This cast and the ones below rely on the parent returning this instance or a clone of
        // it, and both have this class.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * Copies keep this type.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // A strategy set here replaces any strategy set earlier in the same chain.
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public RequestOptions format(DecodeFormat value) {
        return (GlideRequestOptions) super.format(value);
    }

    /**
     * Locks through the parent and returns this same instance.
     */
    @Override
    public RequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions override(int width, int height) {
        // Width and height are passed to the parent unchanged, and the parent stores them as the
        // target size.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions set(Option option, Object obj) {
        // The option and its value are untyped at this level and are forwarded as given.
        return (GlideRequestOptions) super.set(option, obj);
    }

    @Override
    public RequestOptions signature(Key value) {
        return (GlideRequestOptions) super.signature(value);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean enabled) {
        return (GlideRequestOptions) super.skipMemoryCache(enabled);
    }

    /**
     * Same as the parent's transform, which goes through the package-private transform(transformation, true).
     */
    @Override
    public RequestOptions transform(Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public RequestOptions useAnimationPool(boolean enabled) {
        return (GlideRequestOptions) super.useAnimationPool(enabled);
    }

    /**
     * Produces this type from any options, which GlideRequestManager.setRequestOptions relies on when wrapping.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        // The argument's settings are merged into this instance. A fresh instance, as in
        // setRequestOptions, starts from the defaults, so the result holds the defaults plus the
        // argument's settings.
        return (GlideRequestOptions) super.apply(options);
    }
}
