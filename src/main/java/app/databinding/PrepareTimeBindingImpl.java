/*
 * Builds the binding for the radio-button layout. mapBindings returns an 11-slot array, the
 * private constructor casts the slots into the base fields, and the root gets this binding under
 * the dataBinding tag key. The constructor then sets dirty bit 0 and calls requestRebind;
 * executeBindings later zeroes the flags without touching any view, after which hasPendingBindings
 * returns false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solrivex.develop.timer.R;

public class PrepareTimeBindingImpl extends PrepareTimeBinding  {

    /**
     * Slot 0 is the root. These ids take slots 1 to 10, so mapBindings receives 11.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers differ from the constructor's argument order: rdThreeSeconds is slot 4 but
        // the seventh argument, and rdFiveSeconds is slot 7 but the second.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imvIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rdGroupPrepareLeft, 3);
        sViewsWithIds.put(R.id.rdThreeSeconds, 4);
        sViewsWithIds.put(R.id.rdSevenSeconds, 5);
        sViewsWithIds.put(R.id.rdGroupPrepareRight, 6);
        sViewsWithIds.put(R.id.rdFiveSeconds, 7);
        sViewsWithIds.put(R.id.rdTenSeconds, 8);
        sViewsWithIds.put(R.id.tvCancel, 9);
        sViewsWithIds.put(R.id.tvSetPrepare, 10);
    }

    public PrepareTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot array must exist before super runs, so it is built in the this(...) argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }
    private PrepareTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag, which leaves the binding under the dataBinding key set
        // next.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0 makes hasPendingBindings true until the scheduled pass runs.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of calling it directly.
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
        // The local field count was zero, so no field observer exists to make this return true.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; this binding has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
