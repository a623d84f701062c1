/*
 * Holds the practice screen's views and the PracticeViewModel they display, as an abstract
 * ViewDataBinding whose subclass supplies setViewModel. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and stores each view reference as
 * given.
 */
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

public abstract class PracticeBinding extends ViewDataBinding {
  public final ColorArcProgressBar progressBar;

  public final CardView cardView;

  public final BPImageViewRipple closeButton;

  public final BPImageViewRipple soundButton;

  public final ImageView pauseIcon;

  public final LinearLayout roundLayout;

  public final LinearLayout stepLayout;

  public final TextView progressText;

  public final TextView nextText;

  public final TextView pauseStateText;

  public final TextView stateText;

  public final TextView titleText;

  public final View vBgBig;

  public final View progressBackgroundView;

  /**
   * The constructor leaves this null; it holds whatever model a subclass assigns.
   */
  public PracticeViewModel viewModel;

  /**
   * _localFieldCount is the number of observed fields, passed straight to ViewDataBinding; the
   * view arguments are stored in the order given, without null checks.
   */
  public PracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorArcProgressBar progressBar, CardView cardView, BPImageViewRipple closeButton,
      BPImageViewRipple soundButton, ImageView pauseIcon, LinearLayout roundLayout,
      LinearLayout stepLayout, TextView progressText, TextView nextText, TextView pauseStateText,
      TextView stateText, TextView titleText, View vBgBig, View progressBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.soundButton = soundButton;
    this.pauseIcon = pauseIcon;
    this.roundLayout = roundLayout;
    this.stepLayout = stepLayout;
    this.progressText = progressText;
    this.nextText = nextText;
    this.pauseStateText = pauseStateText;
    this.stateText = stateText;
    this.titleText = titleText;
    this.vBgBig = vBgBig;
    this.progressBackgroundView = progressBackgroundView;
  }

  /**
   * Each concrete subclass defines how assigning a model updates the views.
   */
  public abstract void setViewModel(PracticeViewModel viewModel);
}
