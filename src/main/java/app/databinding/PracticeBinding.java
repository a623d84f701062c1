package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.solrivex.develop.timer.ui.practice.PracticeViewModel;
import com.solrivex.develop.timer.utils.widget.BPImageViewRipple;
import com.solrivex.develop.timer.utils.widget.ColorArcProgressBar;

/**
 * Holds the views of the practice layout. Subclasses pass the views in and supply the view-model
 * setter.
 */
public abstract class PracticeBinding extends ViewDataBinding {
  public final ColorArcProgressBar progressBar;

  public final CardView cardView;

  public final BPImageViewRipple tabRipple1;

  public final BPImageViewRipple tabRipple2;

  public final ImageView tabIcon;

  public final LinearLayout tabLayout1;

  public final LinearLayout tabLayout2;

  public final TextView labelText1;

  public final TextView labelText2;

  public final TextView labelText3;

  public final TextView labelText4;

  public final TextView labelText5;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * This field is public and not final, so the view model can be replaced after construction. The
   * view references cannot; they are fixed once the constructor runs.
   */
  public PracticeViewModel mViewModel;

  public PracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorArcProgressBar progressBar, CardView cardView, BPImageViewRipple tabRipple1,
      BPImageViewRipple tabRipple2, ImageView tabIcon, LinearLayout tabLayout1,
      LinearLayout tabLayout2, TextView labelText1, TextView labelText2, TextView labelText3,
      TextView labelText4, TextView labelText5, View topDivider, View bottomDivider) {
    // _localFieldCount goes to the base as the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.cardView = cardView;
    this.tabRipple1 = tabRipple1;
    this.tabRipple2 = tabRipple2;
    this.tabIcon = tabIcon;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Subclasses decide how a new model leads to a rebind; nothing in this class does it.
   */
  public abstract void setViewModel(PracticeViewModel viewModel);
}
