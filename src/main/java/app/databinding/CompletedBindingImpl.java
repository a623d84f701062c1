/*
 * Binds a CompletedViewModel to the completion screen, showing the exercise count with a singular
 * or plural label and the total time, and routing two taps to view-model coroutines. Setters and
 * observable callbacks only OR bits into mDirtyFlags. executeBindings then reads and clears those
 * flags under the lock, and uses masks to decide which values to re-read and which views to write.
 * totalExercises and totalTime are registered as observed fields 0 and 1, and onFieldChange turns
 * their changes back into dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.completed.GoToHomeClick;
import app.completed.HistoryClick;
import app.timer.setting.listener.ClickListener;

import com.solrivex.develop.timer.ui.completed.CompletedViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import app.util.binding.BindingAdapters;

import pl.droidsonroids.gif.GifImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class CompletedBindingImpl extends CompletedBindingBase implements ClickListener.ClickHandler {
   /**
    * Maps ids of views that have no binding expressions to array slots; mapBindings places those
    * views in slots 6 to 11 and the rest fill slots 0 to 5.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits: 1 = totalExercises changed, 2 = totalTime changed, 4 = view model replaced, 8 = initial
    * pass. 32 and 16 record the singular or plural branch. Mask 0xd covers 1, 4 and 8; mask 0xe
    * covers 2, 4 and 8.
    */
   public long mDirtyFlags = -1L;
   public final ConstraintLayout mboundView0;
   public final View.OnClickListener mCallback1;
   public final View.OnClickListener mCallback2;

   static {
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvTitle, 6);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.imvGif, 7);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.cvExercise, 8);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvDesExercise, 9);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.cvTotalTime, 10);
      sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvDesTotalTime, 11);
   }

   public CompletedBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 12 is the size of the bindings array, one slot for each view the binding tracks.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
   }

   private CompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in base-constructor order, so slot 8 becomes exerciseCard and slot 1
      // exerciseValueText; 2 is the number of observed fields.
      super(bindingComponent, root, 2, (CardView) bindings[8], (CardView) bindings[10], (GifImageView) bindings[7], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      // These views are accessed through fields from here on, so the tags used to find them are
      // cleared.
      this.mboundView0.setTag(null);
      this.goHomeText.setTag(null);
      this.goHistoryText.setTag(null);
      this.exerciseValueText.setTag(null);
      this.totalValueText.setTag(null);
      this.exerciseLabelText.setTag(null);
      // Tagging the root with this binding lets the library find the binding again from the view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Click id 1 is routed to the history action and id 2 to the home action in onItemClick.
      this.mCallback1 = new ClickListener(this, 1);
      this.mCallback2 = new ClickListener(this, 2);
      synchronized (this) {
         // Only the initial bit is set; since both 0xd and 0xe contain 8, the first pass reads
         // both observables, writes every text and attaches both listeners.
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
      // Taking and zeroing the flags under the lock means a change that arrives during binding
      // sets new bits and causes another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CompletedViewModel viewModel = this.mViewModel;
      ObservableInt totalTime = null;
      String exerciseCountText = null;
      int totalTimeSeconds = 0;
      String exerciseLabel;
      // 0xf is any of the four change bits; with none set nothing is read and nothing is written.
      if ((dirtyFlags & 0xfL) != 0L) {
         long countFlags = dirtyFlags & 0xdL;
         if (countFlags != 0L) {
            ObservableInt totalExercises = viewModel != null ? viewModel.totalExercises : null;
            // Registering on each count-related pass moves observation to the current model's
            // field after a view model swap.
            this.updateRegistration(0, totalExercises);
            // A missing view model or field counts as 0 exercises, which takes the plural label.
            int exerciseCount = totalExercises != null ? totalExercises.get() : 0;
            boolean singleExercise = exerciseCount == 1;
            exerciseCountText = Integer.toString(exerciseCount);
            if (countFlags != 0L) {
               // The branch bit is recorded in the local copy only; no later step tests it.
               dirtyFlags |= singleExercise ? 32L : 16L;
            }

            // Example: a count of 1 gives "1" with exercise_low_cap, while 0 or 3 gives that
            // number with exercises_low_cap.
            exerciseLabel = this.exerciseLabelText.getResources().getString(singleExercise ? com.solrivex.develop.timer.R.string.exercise_low_cap : com.solrivex.develop.timer.R.string.exercises_low_cap);
         } else {
            exerciseLabel = null;
            exerciseCountText = null;
         }

         // totalTime is re-read only when it changed, the view model changed, or on the initial
         // pass. Otherwise totalTimeSeconds stays 0 and is not applied.
         if ((dirtyFlags & 0xeL) != 0L) {
            if (viewModel != null) {
               totalTime = viewModel.totalTime;
            }
            // Registered as observed field 1, so its changes return through onFieldChange with
            // localFieldId 1.
            this.updateRegistration(1, totalTime);
            if (totalTime != null) {
               totalTimeSeconds = totalTime.get();
            }
         }
      } else {
         exerciseLabel = null;
      }

      if ((dirtyFlags & 8L) != 0L) {
         // The callbacks are final, so they are attached only on the initial pass; the home text
         // gets callback 2 and the history text callback 1, matching onItemClick.
         BindingAdapters.setOnSingleClick(this.goHomeText, this.mCallback2);
         BindingAdapters.setOnSingleClick(this.goHistoryText, this.mCallback1);
      }

      // A totalTime-only change (bit 2 alone) skips this block and leaves the exercise texts as
      // they were.
      if ((dirtyFlags & 0xdL) != 0L) {
         TextViewBindingAdapter.setText(this.exerciseValueText, exerciseCountText);
         TextViewBindingAdapter.setText(this.exerciseLabelText, exerciseLabel);
      }

      if ((dirtyFlags & 0xeL) != 0L) {
         // A totalExercises-only change (bit 1 alone) skips this call.
         BindingAdapters.setDuration(this.totalValueText, totalTimeSeconds);
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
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
      // 3 is the variable id this binding handles as viewModel, the same id setViewModel reports
      // through notifyPropertyChanged.
      if (3 == variableId) {
         this.setViewModel((CompletedViewModel) value);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(CompletedViewModel viewModel) {
      // Bit 4 lies in both masks, so the next pass re-registers both observables on the new model
      // and rewrites all texts.
      this.mViewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public final void onItemClick(int clickId, View view) {
      CompletedViewModel viewModel;
      switch (clickId) {
      case 1:
         viewModel = this.mViewModel;
         if (viewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryClick(viewModel, null));
         }
         break;
      case 2:
         viewModel = this.mViewModel;
         if (viewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToHomeClick(viewModel, null));
         }
         break;
      default:
         break;
      }
   }
}
