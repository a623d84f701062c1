/*
 * Subclasses Glide's RequestBuilder so that chained option calls give back this subclass. Each
 * override calls the parent and casts the result, except lock, which returns this. The only change
 * in behaviour is load(Drawable), which goes through the parent's load(Object) and then turns off
 * disk caching for that request. GlideRequestManager.as creates these builders, passing the
 * manager itself.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public RequestBuilder addListener(RequestListener listener) {
        // Each cast here and below relies on the parent returning either this builder or a copy
        // made by cloning it, and the copy keeps this runtime class.
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    /**
     * A drawable source always gets RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
     * applied through apply after load(Object).
     */
    @Override
    public RequestBuilder load(Drawable drawable) {
        // The (Object) cast selects the parent's load(Object) overload, and apply then adds the
        // no-disk-cache options explicitly.
        return (GlideRequestBuilder) super.load((Object) drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
    }

    /**
     * Unlike load(Drawable), this applies no extra options.
     */
    @Override
    public RequestBuilder load(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public RequestBuilder autoClone() {
        return (GlideRequestBuilder) super.autoClone();
    }

    @Override
    public RequestBuilder centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public RequestBuilder decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // A strategy set here replaces one set earlier in the chain, including the NONE applied by
        // load(Drawable) when it comes first.
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public RequestBuilder format(DecodeFormat value) {
        return (GlideRequestBuilder) super.format(value);
    }

    /**
     * Locks through the parent and returns this builder, just as GlideRequestOptions.lock does.
     */
    @Override
    public RequestBuilder lock() {
        super.lock();
        return this;
    }

    @Override
    public RequestBuilder optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public RequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public RequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public RequestBuilder override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public RequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public RequestBuilder set(Option option, Object obj) {
        // The option and its value are untyped at this level and are forwarded exactly as given.
        return (GlideRequestBuilder) super.set(option, obj);
    }

    @Override
    public RequestBuilder signature(Key value) {
        return (GlideRequestBuilder) super.signature(value);
    }

    @Override
    public RequestBuilder skipMemoryCache(boolean enabled) {
        // Passing true keeps this request's result out of the memory cache, while the disk cache
        // setting is left as it was.
        return (GlideRequestBuilder) super.skipMemoryCache(enabled);
    }

    /**
     * Same as the parent's transform, which goes through the package-private transform(transformation, true).
     */
    @Override
    public RequestBuilder transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public RequestBuilder useAnimationPool(boolean enabled) {
        return (GlideRequestBuilder) super.useAnimationPool(enabled);
    }

    /**
     * Every argument goes to the parent unchanged. GlideRequestManager.as supplies its Glide
     * instance, itself, the resource class and its context.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The covariant return lets callers copy a builder and keep chaining on this type without
        // a cast.
        return (GlideRequestBuilder) super.clone();
    }
}
