/*
 * Abstract data-binding holder for the completion screen. The constructor stores eleven views (two
 * cards, a GIF view and eight text views) and passes the binding component, root and
 * observed-field count on to ViewDataBinding. mViewModel holds the CompletedViewModel that the
 * subclass reads both when binding and when a click arrives. Subclasses implement setViewModel to
 * store it and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.solrivex.develop.timer.ui.completed.CompletedViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class CompletedBindingBase extends ViewDataBinding {
   public final CardView exerciseCard;
   public final CardView totalTimeCard;
   public final GifImageView gifImage;
   public final TextView completedLabelText;
   public final TextView totalLabelText;
   public final TextView goHomeText;
   public final TextView goHistoryText;
   public final TextView titleText;
   public final TextView exerciseValueText;
   public final TextView totalValueText;
   public final TextView exerciseLabelText;
   /**
    * Public and mutable; it is null until a model is set, and the subclass treats null as zero
    * counts and ignores clicks.
    */
   public CompletedViewModel mViewModel;

   /**
    * localFieldCount is how many observable fields the subclass registers; the implementation
    * passes 2.
    */
   public CompletedBindingBase(Object bindingComponent, View root, int localFieldCount, CardView exerciseCard, CardView totalTimeCard, GifImageView gifImage, TextView completedLabelText, TextView totalLabelText, TextView goHomeText, TextView goHistoryText, TextView titleText, TextView exerciseValueText, TextView totalValueText, TextView exerciseLabelText) {
      super(bindingComponent, root, localFieldCount);
      this.exerciseCard = exerciseCard;
      this.totalTimeCard = totalTimeCard;
      this.gifImage = gifImage;
      this.completedLabelText = completedLabelText;
      this.totalLabelText = totalLabelText;
      this.goHomeText = goHomeText;
      this.goHistoryText = goHistoryText;
      this.titleText = titleText;
      this.exerciseValueText = exerciseValueText;
      this.totalValueText = totalValueText;
      this.exerciseLabelText = exerciseLabelText;
   }

   /** With setViewModel, lets Kotlin callers write binding.viewModel = ... (it needs both accessors). */
   public CompletedViewModel getViewModel() {
      return mViewModel;
   }

   /**
    * Implementations must also mark the binding dirty; storing the field alone would not refresh
    * the views.
    */
   public abstract void setViewModel(CompletedViewModel viewModel);
}
