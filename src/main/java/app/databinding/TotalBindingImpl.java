/*
 * Binds a HistoryTimer's date into totalText as a day header. The entry's day in dd/MM/yyyy form
 * is compared with today's; a match shows "Today" and anything else shows the MMM dd, yyyy form.
 * setVariable stores the item and sets bit 1, and executeBindings reads and clears the flags under
 * the lock, writing the text when bit 1 or the initial bit 4 is set. No field is observed, so
 * onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.data.model.HistoryTimer;
import app.history.coroutine.HistoryAdapter;
import app.util.date.DateUtilsKt;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public class TotalBindingImpl extends TotalBindingBase {
   public long mDirtyFlags = -1L;
   public final ConstraintLayout mboundView0;

   public TotalBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots, the root layout and totalText; there are no id-only views, so the id map is
      // null.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
   }

   private TotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 0 observed fields: the item is a plain variable, not an observable.
      super(bindingComponent, root, 0, (TextView) bindings[1]);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.totalText.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      synchronized (this) {
         // Bit 4 lies in mask 5, so the first pass writes the text, setting it to null if no item
         // has been given yet.
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HistoryTimer historyItem = this.mHistoryItem;
      // 5 is bit 1 (item replaced) plus bit 4 (initial pass).
      long itemFlags = dirtyFlags & 5L;
      String dateLabel = null;
      // Example: an entry stamped on the current day formats to the same dd/MM/yyyy string as now
      // and shows "Today"; an earlier day shows month, day and year. A null item leaves dateLabel
      // null.
      if (itemFlags != 0L && historyItem != null) {
         // Entries from the current day are shown as "Today"
         dateLabel = Intrinsics.areEqual(DateUtilsKt.formatDate(Long.valueOf(historyItem.date), "dd/MM/yyyy", null, 4),
               DateUtilsKt.formatDate(Long.valueOf(new Date().getTime()), "dd/MM/yyyy", null, 4)) ? "Today"
               : DateUtilsKt.formatDate(Long.valueOf(historyItem.date), "MMM dd, yyyy", null, 4);
      }

      if (itemFlags != 0L) {
         TextViewBindingAdapter.setText(this.totalText, dateLabel);
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      // The item id sets bit 1, so the next pass rebuilds the date label.
      if (HistoryAdapter.BR_HISTORY_ITEM == variableId) {
         this.mHistoryItem = (HistoryTimer) value;
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(HistoryAdapter.BR_HISTORY_ITEM);
         super.requestRebind();
      } else if (HistoryAdapter.BR_HISTORY_VIEW_MODEL == variableId) {
         // The view model is reported as handled but is neither stored nor marked dirty.
      } else {
         handled = false;
      }

      return handled;
   }
}
