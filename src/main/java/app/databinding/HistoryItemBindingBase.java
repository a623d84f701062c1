/*
 * Abstract data-binding holder for one history list row. The constructor stores thirteen views (a
 * status icon, eleven text views and a divider) and passes the binding component, root and
 * observed-field count on to ViewDataBinding. Two mutable variables, the row's HistoryTimer and
 * the shared HistoryViewModel, are what the subclass reads when it binds and when the row is
 * tapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.HistoryTimer;

import com.solrivex.develop.timer.ui.history.HistoryViewModel;

public abstract class HistoryItemBindingBase extends ViewDataBinding {
   public final ImageView statusIcon;
   public final TextView dateText;
   public final TextView restText;
   public final TextView workText;
   public final TextView totalText;
   public final TextView exercisesText;
   public final TextView roundsText;
   public final View divider;
   public final TextView restLabelText;
   public final TextView workLabelText;
   public final TextView totalLabelText;
   public final TextView exercisesLabelText;
   public final TextView roundsLabelText;
   /**
    * The entry this row shows; a subclass replaces it through setVariable each time the row is
    * rebound.
    */
   public HistoryTimer mHistoryItem;
   /**
    * Supplies the select-mode flag and the scope for selection coroutines; when it is null the row
    * acts as if select mode is off.
    */
   public HistoryViewModel mHistoryViewModel;

   /**
    * localFieldCount is how many observable fields the subclass registers; the implementation
    * passes 1.
    */
   public HistoryItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView statusIcon, TextView dateText, TextView restText, TextView workText, TextView totalText, TextView exercisesText, TextView roundsText, View divider, TextView restLabelText, TextView workLabelText, TextView totalLabelText, TextView exercisesLabelText, TextView roundsLabelText) {
      super(bindingComponent, root, localFieldCount);
      this.statusIcon = statusIcon;
      this.dateText = dateText;
      this.restText = restText;
      this.workText = workText;
      this.totalText = totalText;
      this.exercisesText = exercisesText;
      this.roundsText = roundsText;
      this.divider = divider;
      this.restLabelText = restLabelText;
      this.workLabelText = workLabelText;
      this.totalLabelText = totalLabelText;
      this.exercisesLabelText = exercisesLabelText;
      this.roundsLabelText = roundsLabelText;
   }
}
