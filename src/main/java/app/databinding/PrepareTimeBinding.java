/*
 * Exposes the views of a layout with four RadioButtons split over two RadioGroups, an ImageView,
 * three TextViews and the root ConstraintLayout. Each field is assigned once in the constructor,
 * after ViewDataBinding receives the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PrepareTimeBinding extends ViewDataBinding {
    public final android.widget.ImageView imvIcon;
    public final android.widget.RadioButton rdFiveSeconds;
    public final android.widget.RadioGroup rdGroupPrepareLeft;
    public final android.widget.RadioGroup rdGroupPrepareRight;
    public final android.widget.RadioButton rdSevenSeconds;
    public final android.widget.RadioButton rdTenSeconds;
    public final android.widget.RadioButton rdThreeSeconds;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvSetPrepare;
    public final android.widget.TextView tvTitle;
    /**
     * Parameters are positional. The four RadioButtons and the two RadioGroups share types, so a
     * swapped pair compiles yet wires the wrong button or group to a field.
     */
    public PrepareTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imvIcon, android.widget.RadioButton rdFiveSeconds,
        android.widget.RadioGroup rdGroupPrepareLeft, android.widget.RadioGroup rdGroupPrepareRight,
        android.widget.RadioButton rdSevenSeconds, android.widget.RadioButton rdTenSeconds,
        android.widget.RadioButton rdThreeSeconds,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.TextView tvCancel, android.widget.TextView tvSetPrepare,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvIcon = imvIcon;
        this.rdFiveSeconds = rdFiveSeconds;
        this.rdGroupPrepareLeft = rdGroupPrepareLeft;
        this.rdGroupPrepareRight = rdGroupPrepareRight;
        this.rdSevenSeconds = rdSevenSeconds;
        this.rdTenSeconds = rdTenSeconds;
        this.rdThreeSeconds = rdThreeSeconds;
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvSetPrepare = tvSetPrepare;
        this.tvTitle = tvTitle;
    }
}
