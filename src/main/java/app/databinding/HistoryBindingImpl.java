/*
 * Binds the history screen to a HistoryViewModel by watching six observer slots on the model:
 * selected count, select mode, selected item, an empty flag registered twice, and an all-selected
 * flag. Changes on those slots become bits in mDirtyFlags, and each binding pass recomputes texts
 * and visibilities and writes only the views whose bits are set. The constructor collects the
 * layout's views into an array, hands them to HistoryBindingBase, marks the first-pass bit and
 * requests a rebind. Six ClickListener callbacks route taps by source id to onItemClick, which
 * either calls the model directly or launches a coroutine routine in its scope. Until setViewModel
 * is called, every value falls back to a default.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivex.develop.timer.ui.history.HistoryViewModel;
import com.solrivex.develop.timer.utils.widget.BPImageViewRipple;
import com.solrivex.develop.timer.utils.widget.BPTextViewRipple;
import com.solrivex.develop.timer.utils.widget.LeafCardView;

import app.data.model.HistoryTimer;
import app.history.coroutine.DeleteWorkoutRoutine;
import app.history.coroutine.ModeSelectRoutine;
import app.history.coroutine.PracticeRoutine;
import app.history.coroutine.UseSettingsRoutine;
import app.timer.setting.listener.ClickListener;

import app.util.binding.BindingAdapters;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class HistoryBindingImpl extends HistoryBindingBase implements ClickListener.ClickHandler {

    /**
     * Maps layout ids to slots in the bindings array for views looked up by id. Slots 18 to 25
     * follow the 18 views, 0 to 17, whose tags the constructor clears, and an id can land in a
     * base field with another name: vTotal at 20 becomes tvTotal.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 8 layout holding the selected item's details. It is GONE when no item is selected, and
     * tapping it calls dismissOneItemSelected.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * One listener per source id, 1 to 6; onItemClick lists which view each is installed on and
     * what it does.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    /**
     * Slot 2 cancel button, VISIBLE only in select mode; tapping it clears the selection.
     */
    @NonNull
    public final BPImageViewRipple ivCancelSelect;
    /**
     * Slot 6 constraint group whose visibility follows isEmpty: VISIBLE when the history is empty,
     * GONE otherwise.
     */
    @NonNull
    public final Group mboundView6;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1, with every bit set, until the constructor narrows it to 0x80. Every later read
     * and write in this class happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.imvEmpty, 18);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvEmpty, 19);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTotal, 20);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.vDivider, 21);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTimeWork, 22);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTimeRest, 23);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTotalExercise, 24);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTotalRounds, 25);
    }

    public HistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 26-slot array, using
        // sViewsWithIds for the ids listed there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sViewsWithIds));
    }

    private HistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching ids 0 to 5 in onFieldChange. Each cast
        // must match the view type stored at that index; for example tvDate comes from index
        // 9 and tvEmpty from 19.
        super(bindingComponent, root, 6, (LeafCardView)bindings[15], (ImageView)bindings[18], (TextView)bindings[5], (RecyclerView)bindings[7], (TextView)bindings[3], (TextView)bindings[9], (TextView)bindings[17], (TextView)bindings[19], (BPTextViewRipple)bindings[4], (TextView)bindings[12], (TextView)bindings[11], (TextView)bindings[1], (TextView)bindings[10], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[16], (View)bindings[21], (TextView)bindings[23], (TextView)bindings[22], (TextView)bindings[20], (TextView)bindings[24], (TextView)bindings[25]);
        this.leafCard.setTag(null);
        this.tvPracticeNow.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.ivCancelSelect = (BPImageViewRipple)bindings[2];
        this.ivCancelSelect.setTag(null);
        this.mboundView6 = (Group)bindings[6];
        this.mboundView6.setTag(null);
        this.contentLayout = (ConstraintLayout)bindings[8];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.tvSelected.setTag(null);
        this.tvDate.setTag(null);
        this.btnDelete.setTag(null);
        this.btnSelectAll.setTag(null);
        this.tvRestValue.setTag(null);
        this.tvWorkValue.setTag(null);
        this.tvHistoryTitle.setTag(null);
        this.tvTotalTimeValue.setTag(null);
        this.tvRoundsValue.setTag(null);
        this.tvExerciseValue.setTag(null);
        this.btnUseSettings.setTag(null);
        // Storing the binding on the root under the dataBinding id lets
        // DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each callback carries the sourceId that onItemClick switches on. They are
        // built once and installed only on the first binding pass.
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 4);
        // 0x80 is the first-pass bit. Every view block's mask includes it, so the first rebind
        // writes all views and also installs the listeners and the title margin.
        synchronized(this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                HistoryViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.clearSelection();
                }
                break;
            }
            case 2: {
                HistoryViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The routine runs in the model's viewModelScope, so it is cancelled when the
                    // model is cleared; with CoroutineStart.DEFAULT it is dispatched rather than
                    // run inline.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModeSelectRoutine(viewModel, null));
                }
                break;
            }
            case 3: {
                HistoryViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PracticeRoutine(viewModel, null));
                }
                break;
            }
            case 4: {
                HistoryViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dismissOneItemSelected();
                }
                break;
            }
            case 5: {
                HistoryViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UseSettingsRoutine(viewModel, null));
                }
                break;
            }
            case 6: {
                HistoryViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteWorkoutRoutine(viewModel, null));
                }
                break;
            }
            default:
                break;
        }
    }

    // Dirty bits: 0x1 selectedCount, 0x2 isSelectMode, 0x4 selectedItem, 0x8 and 0x10 isEmpty,
    // 0x20 allSelected, 0x40 view model, 0x80 first binding; higher bits track evaluated branches.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying the flags and zeroing them under the lock keeps a change that arrives during
        // this pass for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so each block below works from the same model even if setViewModel runs
        // mid-pass; the new model's bit 0x40 then triggers another pass.
        HistoryViewModel viewModel = this.mViewModel;
        boolean hasItem;
        int selectAllVisibility;
        int selectedVisibility;
        long date;
        String restText;
        int totalTime;
        HistoryTimer item;
        int contentVisibility;
        String selectedText;
        int work;
        boolean singleSelected;
        int cancelVisibility;
        boolean notSelectMode;
        boolean anySelected;
        boolean selectMode;
        int recyclerVisibility;
        int groupVisibility;
        int historyTitleVisibility;
        String exercisesText;
        LiveData selectedItem;
        String roundText;
        // 0xff covers the six observer slots plus the model and first-pass bits. If none of them
        // is set, the remaining checks all fail and this pass writes no view.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc5 joins selectedCount (0x1) with the selected item (0x4), the model and the first
            // pass, because the bottom card and use-settings button below depend on both count and
            // item.
            if ((dirtyFlags & 0xc5L) != 0L) {
                ObservableInt selectedCount;
                if (viewModel != null) {
                    selectedCount = viewModel.selectedCount;
                } else {
                    selectedCount = null;
                }
                // updateRegistration moves slot 0 onto this model's selectedCount, dropping any
                // field observed before; a null field only unregisters.
                updateRegistration(0, selectedCount);
                int count;
                if (selectedCount != null) {
                    count = selectedCount.get();
                } else {
                    count = 0;
                }
                long countFlags = dirtyFlags & 0xc1L;
                if (countFlags != 0L) {
                    // For example, a count of 3 gives "3 Selected". The text is built only when
                    // the count, the model or the first pass is dirty.
                    selectedText = count + " Selected";
                } else {
                    selectedText = null;
                }
                anySelected = count > 0;
                singleSelected = count == 1;
                if (countFlags != 0L) {
                    dirtyFlags |= anySelected ? 8388608L : 4194304L;
                }
                // When the count is zero or not exactly one, bit 0x1000000 or 0x100000 is set
                // here, which makes the block after the select-all check read the selected item
                // again.
                if ((dirtyFlags & 0xc5L) != 0L) {
                    dirtyFlags |= anySelected ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0xc5L) != 0L) {
                    dirtyFlags |= singleSelected ? 2097152L : 1048576L;
                }
                // With nothing selected, tvSelected is GONE; otherwise it is VISIBLE.
                if ((dirtyFlags & 0xc1L) != 0L && !anySelected) {
                    selectedVisibility = View.GONE;
                } else {
                    selectedVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE, but these defaults are never written, since each view
                // that uses them sits behind a mask this branch has already ruled out.
                singleSelected = false;
                selectedText = null;
                anySelected = false;
                selectedVisibility = 0;
            }
            if ((dirtyFlags & 0xe2L) != 0L) {
                ObservableBoolean isSelectMode;
                if (viewModel != null) {
                    isSelectMode = viewModel.isSelectMode;
                } else {
                    isSelectMode = null;
                }
                // Slot 1, bit 0x2; a change in select mode reaches both the title and cancel
                // visibilities and the select-all text.
                updateRegistration(1, isSelectMode);
                if (isSelectMode != null) {
                    selectMode = isSelectMode.get();
                } else {
                    selectMode = false;
                }
                if ((dirtyFlags & 0xc2L) != 0L) {
                    if (selectMode) {
                        dirtyFlags = dirtyFlags | 0x20000L | 2147483648L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 1073741824L;
                    }
                }
                notSelectMode = !selectMode;
                // Of the bits set here, only 0x10000000 ("select mode") is read later, to choose
                // the select-all text.
                if ((dirtyFlags & 0xe2L) != 0L) {
                    if (notSelectMode) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0L) {
                    // In select mode, tvHistoryTitle goes INVISIBLE so it keeps its space, and
                    // the cancel button ivCancelSelect is VISIBLE. Otherwise the title shows and the
                    // cancel button is GONE.
                    historyTitleVisibility = selectMode ? View.INVISIBLE : View.VISIBLE;
                    cancelVisibility = selectMode ? View.VISIBLE : View.GONE;
                } else {
                    historyTitleVisibility = 0;
                    cancelVisibility = 0;
                }
            } else {
                selectMode = false;
                notSelectMode = false;
                historyTitleVisibility = 0;
                cancelVisibility = 0;
            }
            // 0xc4 limits this to selectedItem changes, a new model or the first pass; slot 2 is
            // registered as LiveData, so each new value sets bit 0x4.
            long itemFlags = dirtyFlags & 0xc4L;
            if (itemFlags != 0L) {
                if (viewModel != null) {
                    selectedItem = viewModel.selectedItem;
                } else {
                    selectedItem = null;
                }
                updateLiveDataRegistration(2, selectedItem);
                if (selectedItem != null) {
                    // The cast requires selectedItem to hold HistoryTimer values.
                    item = (HistoryTimer) selectedItem.getValue();
                } else {
                    item = null;
                }
                int rest;
                int exercises;
                int round;
                // Without an item every number falls back to 0 and date to 0L, so the detail views
                // show zeros while contentLayout is GONE.
                if (item != null) {
                    rest = item.rest;
                    date = item.date;
                    work = item.work;
                    totalTime = item.totalTime;
                    exercises = item.exercises;
                    round = item.round;
                } else {
                    exercises = 0;
                    round = 0;
                    work = 0;
                    totalTime = 0;
                    rest = 0;
                    date = 0L;
                }
                hasItem = item != null;
                if (itemFlags != 0L) {
                    if (hasItem) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // For example a rest of 45 gives "45s".
                restText = rest + "s";
                // For example, 4 exercises and 3 rounds become "4" and "3"; work, total time and
                // date stay numbers for BindingAdapters to format.
                exercisesText = String.valueOf(exercises);
                roundText = String.valueOf(round);
                contentVisibility = hasItem ? View.VISIBLE : View.GONE;
            } else {
                restText = null;
                exercisesText = null;
                roundText = null;
                contentVisibility = 0;
                work = 0;
                totalTime = 0;
                selectedItem = null;
                item = null;
                date = 0L;
                hasItem = false;
            }
            long groupFlags = dirtyFlags & 0xc8L;
            if (groupFlags != 0L) {
                ObservableBoolean isEmpty;
                if (viewModel != null) {
                    isEmpty = viewModel.isEmpty;
                } else {
                    isEmpty = null;
                }
                // isEmpty is registered in two slots, 3 and 4. One change sets both 0x8 and
                // 0x10, so the group block and the RecyclerView block each react through their own
                // bit.
                updateRegistration(3, isEmpty);
                boolean empty;
                if (isEmpty != null) {
                    empty = isEmpty.get();
                } else {
                    empty = false;
                }
                if (groupFlags != 0L) {
                    if (empty) {
                        dirtyFlags = dirtyFlags | 0x2000L | 8589934592L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 4294967296L;
                    }
                }
                // An empty history shows the group and hides both btnSelectAll and the list; a history
                // with entries shows the reverse.
                groupVisibility = empty ? View.VISIBLE : View.GONE;
                selectAllVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                selectAllVisibility = 0;
                groupVisibility = 0;
            }
            // Same isEmpty field as the block above, read again so that bit 0x10 alone also
            // updates the RecyclerView; an empty history gives GONE here.
            long recyclerFlags = dirtyFlags & 0xd0L;
            if (recyclerFlags != 0L) {
                ObservableBoolean isEmpty;
                if (viewModel != null) {
                    isEmpty = viewModel.isEmpty;
                } else {
                    isEmpty = null;
                }
                updateRegistration(4, isEmpty);
                boolean empty;
                if (isEmpty != null) {
                    empty = isEmpty.get();
                } else {
                    empty = false;
                }
                if (recyclerFlags != 0L) {
                    dirtyFlags |= empty ? 32768L : 16384L;
                }
                recyclerVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                recyclerVisibility = 0;
            }
        } else {
            // None of the 0xff bits are set, so these defaults stand and no view block below runs.
            selectAllVisibility = 0;
            restText = null;
            cancelVisibility = 0;
            groupVisibility = 0;
            exercisesText = null;
            singleSelected = false;
            roundText = null;
            contentVisibility = 0;
            work = 0;
            selectMode = false;
            totalTime = 0;
            historyTitleVisibility = 0;
            anySelected = false;
            selectedItem = null;
            notSelectMode = false;
            selectedText = null;
            recyclerVisibility = 0;
            item = null;
            hasItem = false;
            selectedVisibility = 0;
            date = 0L;
        }
        // 0x10000000 is set only when selectMode was true, so this branch sets 0x80000, which
        // turns on the allSelected read below.
        long selectModeFlags = dirtyFlags & 0x10000000L;
        boolean selectModeForSelectAll;
        if (selectModeFlags != 0L) {
            selectModeForSelectAll = selectMode;
            if (selectModeFlags != 0L) {
                if (selectModeForSelectAll) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            selectModeForSelectAll = false;
        }
        // Needed because hasItem may not be current here. For example, if the count goes from 1 to
        // 2 with only bit 0x1 set, the item block is skipped and hasItem is still false. Bit
        // 0x100000 then sends control here to read the selected item, so the card and button below
        // see the real item.
        if ((dirtyFlags & 0x1100000L) != 0L) {
            if (viewModel != null) {
                selectedItem = viewModel.selectedItem;
            }
            updateLiveDataRegistration(2, selectedItem);
            // A null LiveData falls back to the item read earlier, which is also null in that
            // case.
            hasItem = (selectedItem != null ? (HistoryTimer) selectedItem.getValue() : item) != null;
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (hasItem) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        long actionsFlags = dirtyFlags & 0xc5L;
        int useSettingsVisibility;
        if (actionsFlags != 0L) {
            boolean showUseSettings;
            // The use-settings button shows with exactly one selection or a selected item. The card
            // shows with any selection or a selected item. For example, count 2 with no item gives
            // the button GONE and the card shown; count 0 with an item shows both.
            if (singleSelected) {
                showUseSettings = true;
            } else {
                showUseSettings = hasItem;
            }
            // From here on hasItem tells whether the bottom card is shown
            if (anySelected) {
                hasItem = true;
            }
            if (actionsFlags != 0L) {
                dirtyFlags |= showUseSettings ? 512L : 256L;
            }
            useSettingsVisibility = showUseSettings ? View.VISIBLE : View.GONE;
        } else {
            useSettingsVisibility = 0;
            // The card and use-settings button are written only inside the same 0xc5 mask, so
            // these defaults never reach a view.
            hasItem = false;
        }
        boolean allSelectedValue;
        // allSelected is read and observed only in select mode (bit 0x80000).
        if ((dirtyFlags & 0x80000L) != 0L) {
            ObservableBoolean allSelected;
            if (viewModel != null) {
                allSelected = viewModel.isAllSelected;
            } else {
                allSelected = null;
            }
            // Slot 5, bit 0x20. That bit is part of the 0xe2 mask, so an allSelected change reruns
            // the select-mode block and refreshes the select-all text.
            updateRegistration(5, allSelected);
            if (allSelected != null) {
                allSelectedValue = allSelected.get();
            } else {
                allSelectedValue = false;
            }
        } else {
            allSelectedValue = false;
        }
        // In select mode, the button reads deselect_all when allSelected is true and select_all
        // when it is false.
        long selectAllTextFlags = dirtyFlags & 0x10000000L;
        String selectText;
        if (selectAllTextFlags != 0L) {
            if (!selectModeForSelectAll) {
                allSelectedValue = false;
            }
            if (selectAllTextFlags != 0L) {
                dirtyFlags |= allSelectedValue ? 2048L : 1024L;
            }
            Resources resources;
            int textRes;
            if (allSelectedValue) {
                resources = this.btnSelectAll.getResources();
                textRes = com.solrivex.develop.timer.R.string.deselect_all;
            } else {
                resources = this.btnSelectAll.getResources();
                textRes = com.solrivex.develop.timer.R.string.select_all;
            }
            selectText = resources.getString(textRes);
        } else {
            selectText = null;
        }
        // Outside select mode the text is "select". 0x10000000 is only set inside the 0xe2 block,
        // so this mask is nonzero whenever the one above is, and the text chosen there is kept.
        long selectTextFlags = dirtyFlags & 0xe2L;
        if (selectTextFlags != 0L) {
            if (notSelectMode) {
                selectText = this.btnSelectAll.getResources().getString(com.solrivex.develop.timer.R.string.select);
            }
        } else {
            selectText = null;
        }
        // getHeight() is read when the pass runs, so before the card's first layout it is 0 and
        // hiding slides it nowhere. Showing calls show before the slide up to 0, while hiding
        // starts the slide down before calling hide.
        if ((dirtyFlags & 0xc5L) != 0L) {
            View view = this.leafCard;
            if (hasItem) {
                BindingAdapters.show(view);
                view.animate().translationY(0.0F);
            } else {
                view.animate().translationY(view.getHeight());
                BindingAdapters.hide(view);
            }
            this.btnUseSettings.setVisibility(useSettingsVisibility);
        }
        // Only the first pass installs the six listeners and the 6dp top margin on tvHistoryTitle.
        // tvPracticeNow goes through BindingAdapters.setOnSingleClick rather than a plain
        // listener.
        if ((dirtyFlags & 0x80L) != 0L) {
            BindingAdapters.setOnSingleClick(this.tvPracticeNow, mCallback3);
            this.ivCancelSelect.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback4);
            this.btnDelete.setOnClickListener(mCallback6);
            this.btnSelectAll.setOnClickListener(mCallback2);
            BindingAdapters.setMarginTopDp(this.tvHistoryTitle, 6.0F);
            this.btnUseSettings.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.ivCancelSelect.setVisibility(cancelVisibility);
            this.tvHistoryTitle.setVisibility(historyTitleVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.mboundView6.setVisibility(groupVisibility);
            this.btnSelectAll.setVisibility(selectAllVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
            // date, work and totalTime are formatted by BindingAdapters as time of day, minutes
            // and seconds, and duration; the other three fields are set as ready-made strings.
            BindingAdapters.setTimeOfDay(this.tvDate, date);
            TextViewBindingAdapter.setText(this.tvRestValue, restText);
            BindingAdapters.setMinutesSeconds(this.tvWorkValue, work);
            BindingAdapters.setDuration(this.tvTotalTimeValue, totalTime);
            TextViewBindingAdapter.setText(this.tvRoundsValue, roundText);
            TextViewBindingAdapter.setText(this.tvExerciseValue, exercisesText);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSelected, selectedText);
            this.tvSelected.setVisibility(selectedVisibility);
        }
        // selectTextFlags reuses mask 0xe2, so the button text is rewritten whenever select mode,
        // allSelected, the model or the first pass changes.
        if (selectTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.btnSelectAll, selectText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch(localFieldId) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            default:
                return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (3 == variableId) {
            this.setViewModel((HistoryViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable HistoryViewModel item) {
        this.mViewModel = item;
        synchronized(this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
