/*
 * Holds two AppCompatImageViews and two TextViews of a dialog layout as final fields, each set
 * once after ViewDataBinding receives the component, root and observed-field count. The root
 * layout is not a field here; VipDialogBindingImpl adds it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class VipDialogBinding extends ViewDataBinding {
    public final AppCompatImageView btnPremium;
    public final AppCompatImageView icClose;
    public final TextView textPolicyVip;
    public final TextView txtThank;
    public VipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView btnPremium, AppCompatImageView icClose, TextView textPolicyVip,
        TextView txtThank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPremium = btnPremium;
        this.icClose = icClose;
        this.textPolicyVip = textPolicyVip;
        this.txtThank = txtThank;
    }
}
