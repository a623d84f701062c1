/*
 * Binds the splash layout. The constructor maps two views, stores the root ConstraintLayout and an
 * ImageView, registers itself on the root and requests a rebind with bit 0 dirty. executeBindings
 * then takes and clears the flags under the lock and, when bit 0 was set, loads the splash
 * drawable into the ImageView through Glide at the view's current size.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.solrivex.develop.timer.R;
import app.util.date.DateUtilsKt;

public class SplashBindingImpl extends SplashBinding  {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView splashImage;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing null for the id table means both slots are found from view tags, which is why
        // both views have their plain tags cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.splashImage = (android.widget.ImageView) bindings[1];
        this.splashImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock and the work runs on the copy
            // outside it, so a flag set during the load is kept for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the bit the constructor sets, so this branch runs on the first pass after
        // construction.
        if ((dirtyFlags & 0x1L) != 0) {
            // load the splash drawable sized to the image view
            Drawable drawable = AppCompatResources.getDrawable(this.splashImage.getContext(), R.drawable.splash);
            // Glide is given the object DateUtilsKt.getApplication() returns rather than the view,
            // so the request is tied to that object. Width and height are read when this pass
            // runs, so they are whatever the view measures at that moment.
            Glide.with(DateUtilsKt.getApplication()).load(drawable).override(this.splashImage.getWidth(), this.splashImage.getHeight()).into(this.splashImage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
