/*
 * Builds the input dialog binding from an inflated root. mapBindings walks the view tree once and
 * returns an 11-slot array, which the private constructor casts slot by slot into the base class
 * fields. The constructor then tags the root with this binding, marks bit 0 dirty and calls
 * requestRebind, so hasPendingBindings reports true until executeBindings zeroes mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solrivex.develop.timer.R;

public class InputDialogBindingImpl extends InputDialogBinding  {

    /**
     * Slot 0 is the root. These ids take slots 1 to 10, so mapBindings receives 11, and adding an id
     * means raising that count.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots, and the private constructor must read the same
        // slots; for example, edtValue1 is put at 5 and read back as bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imvIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llParentPicker1, 3);
        sViewsWithIds.put(R.id.tvDesLeft, 4);
        sViewsWithIds.put(R.id.edtValue1, 5);
        sViewsWithIds.put(R.id.llParentPicker2, 6);
        sViewsWithIds.put(R.id.edtValue2, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(R.id.vCenter, 9);
        sViewsWithIds.put(R.id.tvDone, 10);
    }

    /**
     * The array is built inside the this(...) call because super must receive the cast views as
     * its first statement.
     */
    public InputDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }
    /**
     * A view whose class does not match its cast throws ClassCastException here.
     */
    private InputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // Clears the root's plain tag; the binding itself is kept under the separate dataBinding
        // key set next.
        this.rootLayout.setTag(null);
        // Storing this under the dataBinding key lets the library find the binding again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones field initializer with bit 0 so that the first pass counts as
            // pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
