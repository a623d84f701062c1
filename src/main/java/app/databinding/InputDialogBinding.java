/*
 * Exposes the views of an input dialog layout as public final fields: two EditTexts, each with a
 * LinearLayout, an icon, title and label TextViews, two more TextViews, a plain View and the root
 * ConstraintLayout. It declares no variables, and InputDialogBindingImpl fills these fields from
 * the view tree.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends ViewDataBinding {
    public final android.widget.EditText edtValue1;
    public final android.widget.EditText edtValue2;
    public final android.widget.ImageView imvIcon;
    public final android.widget.LinearLayout llParentPicker1;
    public final android.widget.LinearLayout llParentPicker2;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvDesLeft;
    public final android.widget.TextView tvDone;
    public final android.widget.TextView tvTitle;
    public final android.view.View vCenter;
    /**
     * Each argument is stored as given. The two EditText parameters and the two LinearLayout
     * parameters share types, so passing either pair swapped would compile but cross the fields.
     */
    public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText edtValue1, android.widget.EditText edtValue2,
        android.widget.ImageView imvIcon, android.widget.LinearLayout llParentPicker1,
        android.widget.LinearLayout llParentPicker2,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.TextView tvCancel, android.widget.TextView tvDesLeft,
        android.widget.TextView tvDone, android.widget.TextView tvTitle, android.view.View vCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtValue1 = edtValue1;
        this.edtValue2 = edtValue2;
        this.imvIcon = imvIcon;
        this.llParentPicker1 = llParentPicker1;
        this.llParentPicker2 = llParentPicker2;
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvDesLeft = tvDesLeft;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
        this.vCenter = vCenter;
    }
}
