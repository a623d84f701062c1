/*
 * Exposes the views of a time input dialog: two EditTexts, each with a LinearLayout, an icon, a
 * title, a label, two further TextViews, two BPTextViewRipple views with a plain View between them
 * in the slot order, another plain View and the root ConstraintLayout. Fields are final and set
 * only by the constructor, after ViewDataBinding receives the binding component, root and
 * observed-field count, and TimeInputDialogBindingImpl provides the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimeInputDialogBinding extends ViewDataBinding {
    public final android.widget.EditText edtValue1;
    public final android.widget.EditText edtValue2;
    public final android.widget.ImageView imvIcon;
    public final android.widget.LinearLayout llParentPicker1;
    public final android.widget.LinearLayout llParentPicker2;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.solrivex.develop.timer.utils.widget.BPTextViewRipple tvAm;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvDesLeft;
    public final android.widget.TextView tvDone;
    public final com.solrivex.develop.timer.utils.widget.BPTextViewRipple tvPm;
    public final android.widget.TextView tvTitle;
    public final android.view.View vCenter;
    public final android.view.View vDividerAmPm;
    /**
     * Arguments are positional. tvAm and tvPm share the BPTextViewRipple type, and vCenter and
     * vDividerAmPm are both plain Views, so exchanging either pair compiles but crosses the
     * fields.
     */
    public TimeInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText edtValue1, android.widget.EditText edtValue2,
        android.widget.ImageView imvIcon, android.widget.LinearLayout llParentPicker1,
        android.widget.LinearLayout llParentPicker2,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        com.solrivex.develop.timer.utils.widget.BPTextViewRipple tvAm, android.widget.TextView tvCancel,
        android.widget.TextView tvDesLeft, android.widget.TextView tvDone,
        com.solrivex.develop.timer.utils.widget.BPTextViewRipple tvPm, android.widget.TextView tvTitle,
        android.view.View vCenter, android.view.View vDividerAmPm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtValue1 = edtValue1;
        this.edtValue2 = edtValue2;
        this.imvIcon = imvIcon;
        this.llParentPicker1 = llParentPicker1;
        this.llParentPicker2 = llParentPicker2;
        this.rootLayout = rootLayout;
        this.tvAm = tvAm;
        this.tvCancel = tvCancel;
        this.tvDesLeft = tvDesLeft;
        this.tvDone = tvDone;
        this.tvPm = tvPm;
        this.tvTitle = tvTitle;
        this.vCenter = vCenter;
        this.vDividerAmPm = vDividerAmPm;
    }
}
