package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import f.b.a.Glide;
import f.b.a.RequestBuilder;
import f.b.a.RequestManager;
import f.b.a.r.Lifecycle;
import f.b.a.r.RequestManagerTreeNode;
import f.b.a.u.RequestOptions;

/**
 * Hands out a GlideRequestBuilder for every resource class.
 */
public class GlideRequestManager extends RequestManager {
    @Override
    public RequestBuilder k(Class resourceClass) {
        return new GlideRequestBuilder<>(o, this, resourceClass, p);
    }

    /**
     * Bitmap loads also get RequestManager.y applied.
     */
    @Override
    public RequestBuilder l() {
        return (GlideRequestBuilder) k(Bitmap.class).B_2(RequestManager.y);
    }

    @Override
    public RequestBuilder m() {
        return (GlideRequestBuilder) k(Drawable.class);
    }

    /**
     * Goes through m, so the result is a Drawable builder that carries H's cache options.
     */
    @Override
    public RequestBuilder o(Drawable drawable) {
        return (GlideRequestBuilder) m().H(drawable);
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options are wrapped so that chained calls keep returning the app's own options type
    @Override
    public void r(RequestOptions options) {
        // Options already of that type are passed on as they are.
        super.r(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().a(options) : options);
    }
}
