/*
 * Exposes the views of a picker dialog layout: two NumberPicker widgets, each in a LinearLayout
 * with a label, a CardView, title and display TextViews, a done TextView, a plain background View
 * and the root ConstraintLayout. The constructor sets every field once, after it passes the
 * binding component, root and observed-field count to ViewDataBinding, and PickerDialogBindingImpl
 * supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solrivex.develop.timer.utils.widget.NumberPicker;

public abstract class PickerDialogBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardPick;
    public final android.widget.LinearLayout llParentPicker1;
    public final android.widget.LinearLayout llParentPicker2;
    public final NumberPicker pickerValue1;
    public final NumberPicker pickerValue2;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView tvDesLeft;
    public final android.widget.TextView tvDesRight;
    public final android.widget.TextView tvDisplayNumber;
    public final android.widget.TextView tvDone;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTitlePick;
    public final android.view.View vBackground;
    /**
     * Arguments are stored positionally. The two NumberPickers, the two LinearLayouts and the six
     * TextViews share types, so an argument out of order would compile and point a field at the
     * wrong view.
     */
    public PickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cardPick, android.widget.LinearLayout llParentPicker1,
        android.widget.LinearLayout llParentPicker2, NumberPicker pickerValue1,
        NumberPicker pickerValue2,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.TextView tvDesLeft, android.widget.TextView tvDesRight,
        android.widget.TextView tvDisplayNumber, android.widget.TextView tvDone,
        android.widget.TextView tvTitle, android.widget.TextView tvTitlePick,
        android.view.View vBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPick = cardPick;
        this.llParentPicker1 = llParentPicker1;
        this.llParentPicker2 = llParentPicker2;
        this.pickerValue1 = pickerValue1;
        this.pickerValue2 = pickerValue2;
        this.rootLayout = rootLayout;
        this.tvDesLeft = tvDesLeft;
        this.tvDesRight = tvDesRight;
        this.tvDisplayNumber = tvDisplayNumber;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
        this.tvTitlePick = tvTitlePick;
        this.vBackground = vBackground;
    }
}
