/*
 * Builds the picker dialog binding. mapBindings fills a 13-slot array from the root's view tree,
 * the private constructor casts each slot into the base fields, and the root is tagged with this
 * binding. Bit 0 of mDirtyFlags is then set and requestRebind is called, so hasPendingBindings is
 * true until executeBindings clears the flags; with no variables, that pass changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solrivex.develop.timer.R;

public class PickerDialogBindingImpl extends PickerDialogBinding  {

    /**
     * Slot 0 is the root. These ids take slots 1 to 12, so the count passed to mapBindings must be
     * 13.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.vBackground, 2);
        sViewsWithIds.put(R.id.tvDisplayNumber, 3);
        // The id here is cvPick, but slot 4 is cast to CardView and becomes the cardPick field, so
        // the layout id and the field name differ.
        sViewsWithIds.put(R.id.cvPick, 4);
        sViewsWithIds.put(R.id.tvTitlePick, 5);
        sViewsWithIds.put(R.id.llParentPicker1, 6);
        sViewsWithIds.put(R.id.pickerValue1, 7);
        sViewsWithIds.put(R.id.tvDesLeft, 8);
        sViewsWithIds.put(R.id.llParentPicker2, 9);
        sViewsWithIds.put(R.id.pickerValue2, 10);
        sViewsWithIds.put(R.id.tvDesRight, 11);
        sViewsWithIds.put(R.id.tvDone, 12);
    }

    public PickerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapping runs inside this(...) because super must get the views as its first
        // statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private PickerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 4 comes
        // first and slot 0 sixth. A type mismatch at any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.solrivex.develop.timer.utils.widget.NumberPicker) bindings[7]
            , (com.solrivex.develop.timer.utils.widget.NumberPicker) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Clears the root's plain tag; the binding stays reachable through the dataBinding key
        // below.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0 marks the first pass as pending until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later pass rather than running it in the constructor.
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
        // No observable fields were registered, since the local field count was zero, so this
        // reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to write to the views; only the pending state is reset under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
