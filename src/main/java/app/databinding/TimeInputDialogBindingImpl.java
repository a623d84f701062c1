/*
 * Builds the time input dialog binding. mapBindings fills a 14-slot array from the root's tree,
 * the private constructor casts each slot into the base fields, and the root is tagged with this
 * binding under the dataBinding key. Setting dirty bit 0 and calling requestRebind leaves one pass
 * pending, and executeBindings only clears the flags, since no variables or observable fields
 * exist.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solrivex.develop.timer.R;

public class TimeInputDialogBindingImpl extends TimeInputDialogBinding  {

    /**
     * Slot 0 is the root. These ids take slots 1 to 13, so mapBindings receives 14.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots into the 14-entry array: the constructor reads tvAm from slot 3 and
        // tvPm from slot 5, with vDividerAmPm at slot 4 between them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imvIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvAm, 3);
        sViewsWithIds.put(R.id.vDividerAmPm, 4);
        sViewsWithIds.put(R.id.tvPm, 5);
        sViewsWithIds.put(R.id.llParentPicker1, 6);
        sViewsWithIds.put(R.id.tvDesLeft, 7);
        sViewsWithIds.put(R.id.edtValue1, 8);
        sViewsWithIds.put(R.id.llParentPicker2, 9);
        sViewsWithIds.put(R.id.edtValue2, 10);
        sViewsWithIds.put(R.id.tvCancel, 11);
        sViewsWithIds.put(R.id.vCenter, 12);
        sViewsWithIds.put(R.id.tvDone, 13);
    }

    public TimeInputDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array is built in the this(...) call because super must take the cast views first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }
    private TimeInputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, so slots come out of sequence: edtValue1
        // is slot 8 and first, rootLayout is slot 0 and sixth, and vDividerAmPm is slot 4 and
        // last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solrivex.develop.timer.utils.widget.BPTextViewRipple) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.solrivex.develop.timer.utils.widget.BPTextViewRipple) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            );
        // Clears the root's plain tag; the binding itself is stored under the dataBinding key
        // next.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Overrides the all-ones initializer with just bit 0 for the first pass.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after executeBindings the value is 0 and this falls
            // through to false.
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
        // No observed fields exist, because the local field count passed to super was zero.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the pending state; no view depends on a variable here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
