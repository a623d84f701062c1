package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Hands out a GlideRequestBuilder for every resource class.
 */
public class GlideRequestManager extends RequestManager {
    @Override
    public RequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * Bitmap loads also get RequestManager's DECODE_TYPE_BITMAP applied (private: through super.asBitmap).
     */
    @Override
    public RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    /**
     * Goes through asDrawable, so the result is a Drawable builder that carries load(Drawable)'s cache options.
     */
    @Override
    public RequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) asDrawable().load(drawable);
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options are wrapped so that chained calls keep returning the app's own options type
    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options already of that type are passed on as they are.
        super.setRequestOptions(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().apply(options) : options);
    }
}
