/*
 * Holds the history screen's views as public final fields, along with the HistoryViewModel they
 * show. A subclass constructor passes the binding component, the root view and its count of
 * observed fields up to ViewDataBinding. It then passes every view, and each one is stored once
 * and never reassigned. setViewModel is left abstract so the subclass can store the model and
 * schedule a rebind, while getViewModel only returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivex.develop.timer.ui.history.HistoryViewModel;
import com.solrivex.develop.timer.utils.widget.BPTextViewRipple;
import com.solrivex.develop.timer.utils.widget.LeafCardView;

public abstract class HistoryBindingBase extends ViewDataBinding {
  @NonNull
  public final LeafCardView leafCard;

  @NonNull
  public final ImageView imvEmpty;

  @NonNull
  public final TextView tvPracticeNow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final BPTextViewRipple btnSelectAll;

  @NonNull
  public final TextView tvRestValue;

  @NonNull
  public final TextView tvWorkValue;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvTotalTimeValue;

  @NonNull
  public final TextView tvRoundsValue;

  @NonNull
  public final TextView tvExerciseValue;

  @NonNull
  public final TextView btnUseSettings;

  @NonNull
  public final View vDivider;

  @NonNull
  public final TextView tvTimeRest;

  @NonNull
  public final TextView tvTimeWork;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalExercise;

  @NonNull
  public final TextView tvTotalRounds;

  /**
   * Public and mutable, and null until setViewModel runs; HistoryBindingImpl reads it on each
   * binding pass and on each click, and skips model work while it is null.
   */
  public HistoryViewModel mViewModel;

  /**
   * Parameters must arrive in the order the subclass casts its views. Several neighbours share the
   * TextView type, such as tvTimeRest and tvTimeWork, so swapping two of them would still compile
   * but bind the wrong views.
   */
  public HistoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LeafCardView leafCard, ImageView imvEmpty, TextView tvPracticeNow, RecyclerView recyclerView,
      TextView tvSelected, TextView tvDate, TextView btnDelete, TextView tvEmpty,
      BPTextViewRipple btnSelectAll, TextView tvRestValue, TextView tvWorkValue, TextView tvHistoryTitle,
      TextView tvTotalTimeValue, TextView tvRoundsValue, TextView tvExerciseValue, TextView btnUseSettings,
      View vDivider, TextView tvTimeRest, TextView tvTimeWork, TextView tvTotal,
      TextView tvTotalExercise, TextView tvTotalRounds) {
    // _localFieldCount sizes the base class's table of observed fields; HistoryBindingImpl passes
    // 6, one for each observer slot its onFieldChange handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.leafCard = leafCard;
    this.imvEmpty = imvEmpty;
    this.tvPracticeNow = tvPracticeNow;
    this.recyclerView = recyclerView;
    this.tvSelected = tvSelected;
    this.tvDate = tvDate;
    this.btnDelete = btnDelete;
    this.tvEmpty = tvEmpty;
    this.btnSelectAll = btnSelectAll;
    this.tvRestValue = tvRestValue;
    this.tvWorkValue = tvWorkValue;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvTotalTimeValue = tvTotalTimeValue;
    this.tvRoundsValue = tvRoundsValue;
    this.tvExerciseValue = tvExerciseValue;
    this.btnUseSettings = btnUseSettings;
    this.vDivider = vDivider;
    this.tvTimeRest = tvTimeRest;
    this.tvTimeWork = tvTimeWork;
    this.tvTotal = tvTotal;
    this.tvTotalExercise = tvTotalExercise;
    this.tvTotalRounds = tvTotalRounds;
  }

  /** With setViewModel, lets Kotlin callers write binding.viewModel = ... (it needs both accessors). */
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * HistoryBindingImpl implements this by storing the model, setting dirty bit 0x40, notifying
   * property 3 and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);
}
