/*
 * Abstract data-binding holder for a single text view plus the HistoryTimer variable that a
 * subclass turns into that text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.HistoryTimer;

public abstract class TotalBindingBase extends ViewDataBinding {
   public final TextView totalText;
   public HistoryTimer mHistoryItem;

   public TotalBindingBase(Object bindingComponent, View root, int localFieldCount, TextView totalText) {
      super(bindingComponent, root, localFieldCount);
      this.totalText = totalText;
   }
}
