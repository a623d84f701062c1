/*
 * Binds one HistoryTimer row and the shared HistoryViewModel. Item fields are shown as rest, work,
 * total, exercise and round values, and a selected or unselected icon is displayed only while
 * select mode is on. setVariable and onFieldChange OR bits into mDirtyFlags, and executeBindings
 * reads and clears them under the lock. Mask 0xa then drives the item-derived views and mask 0xd
 * the icon's visibility. A tap on the inner layout launches SelectItemHistoryRoutine for the
 * current item in the view model's scope.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.data.model.HistoryTimer;
import app.history.coroutine.HistoryAdapter;
import app.history.coroutine.SelectItemHistoryRoutine;
import app.timer.setting.listener.ClickListener;

import com.solrivex.develop.timer.ui.history.HistoryViewModel;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import app.util.binding.BindingAdapters;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class HistoryItemBindingImpl extends HistoryItemBindingBase implements ClickListener.ClickHandler {
   /**
    * Maps ids of views without binding expressions to slots 9 to 14, the label texts and the
    * divider.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits: 1 = isSelectMode changed, 2 = item replaced, 4 = view model replaced, 8 = initial pass.
    * 32/16 record selected or not, and 128/64 record select mode or not. Mask 0xa covers the item;
    * mask 0xd covers select mode.
    */
   public long mDirtyFlags = -1L;
   public final CardView mboundView0;
   public final ConstraintLayout mboundView1;
   public final View.OnClickListener mCallback3;

   static {
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTotal, 9);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.vDivider, 10);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTimeWork, 11);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTimeRest, 12);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTotalExercise, 13);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTotalRounds, 14);
   }

   public HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 15 is the size of the bindings array, one slot for each view the binding tracks.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewsWithIds));
   }

   private HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 1 observed field, isSelectMode; slots follow base-constructor order, so slot 2 is
      // statusIcon, 6 restText, 5 workText, 4 totalText, and id slot 9 becomes totalLabelText.
      super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (View) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[14]);
      this.statusIcon.setTag(null);
      this.mboundView0 = (CardView) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (ConstraintLayout) bindings[1];
      this.mboundView1.setTag(null);
      this.dateText.setTag(null);
      this.restText.setTag(null);
      this.workText.setTag(null);
      this.totalText.setTag(null);
      this.exercisesText.setTag(null);
      this.roundsText.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // The single click id 1 is dispatched to onItemClick.
      this.mCallback3 = new ClickListener(this, 1);
      synchronized (this) {
         // Bit 8 lies in both 0xa and 0xd, so the first pass writes every item view (zeros if no
         // item yet), sets icon visibility and attaches the listener.
         this.mDirtyFlags = 8L;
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
      // Taking and zeroing the flags under the lock means changes that arrive during binding
      // trigger another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HistoryTimer historyItem = this.mHistoryItem;
      HistoryViewModel historyViewModel = this.mHistoryViewModel;
      // 0xa is bits 2 and 8: a replaced item or the initial pass.
      long itemFlags = dirtyFlags & 0xaL;
      int statusIconVisibility = View.VISIBLE;
      int totalTime;
      long date;
      int work;
      String restLabel;
      String exercisesLabel;
      String roundLabel;
      Drawable statusIconDrawable;
      if (itemFlags != 0L) {
         int rest;
         int exercises;
         int round;
         boolean historyItemIsSelect;
         if (historyItem != null) {
            rest = historyItem.rest;
            exercises = historyItem.exercises;
            round = historyItem.round;
            totalTime = historyItem.totalTime;
            date = historyItem.date;
            work = historyItem.work;
            historyItemIsSelect = historyItem.isSelect;
         } else {
            // With no item every number is 0 and the unselected icon is used.
            date = 0L;
            historyItemIsSelect = false;
            work = 0;
            rest = 0;
            exercises = 0;
            round = 0;
            totalTime = 0;
         }

         if (itemFlags != 0L) {
            // The branch bit is recorded in the local copy only; no later step tests it.
            dirtyFlags |= historyItemIsSelect ? 32L : 16L;
         }

         // Example: rest 15, exercises 4 and round 3 give "15s", "4" and "3"; work, total time and
         // date are formatted later by BindingAdapters.
         restLabel = rest + "s";
         exercisesLabel = String.valueOf(exercises);
         roundLabel = String.valueOf(round);
         Context context;
         int drawableId;
         if (historyItemIsSelect) {
            context = this.statusIcon.getContext();
            drawableId = com.solrivex.develop.timer.R.drawable.ic_selected_history;
         } else {
            context = this.statusIcon.getContext();
            drawableId = com.solrivex.develop.timer.R.drawable.ic_unselect_history;
         }
         // The drawable is loaded through AppCompatResources using the icon's own context.
         statusIconDrawable = AppCompatResources.getDrawable(context, drawableId);
      } else {
         date = 0L;
         work = 0;
         totalTime = 0;
         statusIconDrawable = null;
         restLabel = null;
         exercisesLabel = null;
         roundLabel = null;
      }

      // Select mode is re-read only when it changed, the view model was replaced, or on the
      // initial pass. A new item alone leaves visibility as it was.
      long selectModeFlags = dirtyFlags & 0xdL;
      if (selectModeFlags != 0L) {
         ObservableBoolean isSelectMode = historyViewModel != null ? historyViewModel.isSelectMode : null;
         // Registering on each such pass moves observation to the current view model's field when
         // the model is replaced.
         this.updateRegistration(0, isSelectMode);
         // A missing view model or field counts as select mode off, which hides the icon.
         boolean selectMode = isSelectMode != null ? isSelectMode.get() : false;
         if (selectModeFlags != 0L) {
            dirtyFlags |= selectMode ? 128L : 64L;
         }

         // The status icon is only shown while items are being selected
         if (!selectMode) {
            statusIconVisibility = View.GONE;
         }
      }

      if ((dirtyFlags & 0xdL) != 0L) {
         // statusIconVisibility stays at its VISIBLE default when select mode is on, and is
         // written only when 0xd is dirty.
         this.statusIcon.setVisibility(statusIconVisibility);
      }

      if ((dirtyFlags & 0xaL) != 0L) {
         // A replaced item rewrites every row field, the icon drawable included, even if only
         // isSelect differs.
         this.statusIcon.setImageDrawable(statusIconDrawable);
         BindingAdapters.setTimeOfDay(this.dateText, date);
         TextViewBindingAdapter.setText(this.restText, restLabel);
         BindingAdapters.setMinutesSeconds(this.workText, work);
         BindingAdapters.setDuration(this.totalText, totalTime);
         TextViewBindingAdapter.setText(this.exercisesText, exercisesLabel);
         TextViewBindingAdapter.setText(this.roundsText, roundLabel);
      }

      if ((dirtyFlags & 8L) != 0L) {
         // The listener goes on the inner layout, not the card root, and only on the initial pass
         // since mCallback3 never changes.
         this.mboundView1.setOnClickListener(this.mCallback3);
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      // Ids come from HistoryAdapter constants; the item sets bit 2 and the view model bit 4, each
      // followed by a change notification and a rebind request.
      if (HistoryAdapter.BR_HISTORY_ITEM == variableId) {
         this.mHistoryItem = (HistoryTimer) value;
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(HistoryAdapter.BR_HISTORY_ITEM);
         super.requestRebind();
      } else if (HistoryAdapter.BR_HISTORY_VIEW_MODEL == variableId) {
         this.mHistoryViewModel = (HistoryViewModel) value;
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(HistoryAdapter.BR_HISTORY_VIEW_MODEL);
         super.requestRebind();
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void onItemClick(int clickId, View view) {
      // Both variables are read at tap time; with a view model present, a null item makes
      // checkNotNullParameter throw before any coroutine starts, and with no view model the tap is
      // ignored.
      HistoryTimer historyItem = this.mHistoryItem;
      HistoryViewModel historyViewModel = this.mHistoryViewModel;
      if (historyViewModel != null) {
         Intrinsics.checkNotNullParameter(historyItem, "item");
         BuildersKt.launch(ViewModelKt.getViewModelScope(historyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectItemHistoryRoutine(historyViewModel, historyItem, null));
      }
   }
}
