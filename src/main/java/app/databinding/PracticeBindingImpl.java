/*
 * Connects the practice timer screen's views to a PracticeViewModel. Eight observable fields of
 * the view model are registered in slots 0 to 7, and a change to any of them ORs its bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those flags under the
 * lock, reads only the observables whose bits are set, and writes colours, drawables, texts and
 * visibilities for the current mode and pause state. Going by the resources each value selects,
 * mode 0 is the get-ready phase, 1 is work, 2 is rest and 3 is round rest. Clicks on the close,
 * skip, sound and play/pause views come back through onItemClick, which launches the matching
 * action coroutine in the view model's scope.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import app.timer.setting.listener.ClickListener;
import app.timer.practice.actions.PracticeCloseClickAction;
import app.timer.practice.actions.PracticeMuteSoundAction;
import app.timer.practice.actions.PracticeNextPrepareAction;
import app.timer.practice.actions.PracticePlayPauseAction;

import com.solrivex.develop.timer.R;
import com.solrivex.develop.timer.ui.practice.PracticeViewModel;
import com.solrivex.develop.timer.utils.widget.BPImageViewRipple;
import com.solrivex.develop.timer.utils.widget.ColorArcProgressBar;

import app.util.binding.BindingAdapters;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Binds the practice screen to a PracticeViewModel. Bits 0x1 to 0x80 of mDirtyFlags stand for
 * soundMuted, round, mode, step, progress, roundTotal, stepTotal and isPaused. 0x100 means
 * the viewModel itself changed, and 0x200 means rebind everything.
 */
public class PracticeBindingImpl extends PracticeBinding implements ClickListener.ClickHandler {

    /**
     * Maps R.id.vBgBig to slot 21 of the 22-entry array that mapBindings fills. This is the one
     * view found by its id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout skipLayout;

    @NonNull
    public final BPImageViewRipple actionRipple;

    @NonNull
    public final TextView roundCountText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView setCountText;

    /**
     * Each listener is a ClickListener tagged with the position that onItemClick switches on: 1
     * close, 2 next, 3 sound, 4 play/pause.
     */
    @Nullable
    public final View.OnClickListener soundClickListener;
    @Nullable
    public final View.OnClickListener playPauseClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;
    @Nullable
    public final View.OnClickListener nextClickListener;

    static {
        sViewsWithIds.put(R.id.vBgBig, 21);
    }

    public PracticeBindingImpl(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // mapBindings walks the inflated tree and collects the 22 views by binding tag or by the
        // ids in sViewsWithIds. The array indices used below must match that layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sViewsWithIds));
    }

    private PracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable registration slots, matching slots 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
                , (ColorArcProgressBar) bindings[11]
                , (CardView) bindings[15]
                , (BPImageViewRipple) bindings[1]
                , (BPImageViewRipple) bindings[19]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (View) bindings[21]
                , (View) bindings[12]
        );
        // Each tag that mapBindings used to locate a view is cleared once the view is held in a
        // field.
        this.progressBar.setTag(null);
        this.cardView.setTag(null);
        this.closeButton.setTag(null);
        this.soundButton.setTag(null);
        this.pauseIcon.setTag(null);
        this.roundLayout.setTag(null);
        this.stepLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[10];
        this.labelText.setTag(null);
        this.skipLayout = (ConstraintLayout) bindings[16];
        this.skipLayout.setTag(null);
        this.actionRipple = (BPImageViewRipple) bindings[20];
        this.actionRipple.setTag(null);
        this.roundCountText = (TextView) bindings[5];
        this.roundCountText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.dividerView = (View) bindings[7];
        this.dividerView.setTag(null);
        this.setCountText = (TextView) bindings[9];
        this.setCountText.setTag(null);
        this.progressText.setTag(null);
        this.nextText.setTag(null);
        this.pauseStateText.setTag(null);
        this.stateText.setTag(null);
        this.titleText.setTag(null);
        this.progressBackgroundView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so it can be
        // looked up from the root later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.soundClickListener = new ClickListener(this, 3);
        this.playPauseClickListener = new ClickListener(this, 4);
        this.closeClickListener = new ClickListener(this, 1);
        this.nextClickListener = new ClickListener(this, 2);
        // Only the full-rebind bit is set. The first executeBindings therefore reads every
        // observable and also attaches the click listeners and the top margin.
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // With no view model set, a click does nothing. Each launch runs its action with the
        // default context and start mode inside the view model's scope, so the action ends when
        // that scope is cancelled.
        switch (position) {
            // Position 1 comes from closeClickListener, which is attached to closeButton through
            // setOnSingleClick.
            case 1: {
                // localize variables for thread safety
                PracticeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new PracticeCloseClickAction(viewModel, null));
                }
                break;
            }
            // Position 2 comes from nextClickListener on skipLayout.
            case 2: {
                // localize variables for thread safety
                PracticeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new PracticeNextPrepareAction(viewModel, null));
                }
                break;
            }
            // Position 3 comes from soundClickListener on soundButton.
            case 3: {
                // localize variables for thread safety
                PracticeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new PracticeMuteSoundAction(viewModel, null));
                }
                break;
            }
            // Position 4 comes from playPauseClickListener on actionRipple.
            case 4: {
                // localize variables for thread safety
                PracticeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new PracticePlayPauseAction(viewModel, null));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variables for viewModel
        PracticeViewModel viewModel = this.viewModel;
        boolean modeIsWork = false;
        boolean modeIsPrepare = false;
        int progressGet = 0;
        int stepTotalGet = 0;
        int prepareVisibility = 0;
        String pauseString = null;
        int dividerColor = 0;
        int labelTextColor = 0;
        int subtitleTextColor = 0;
        int roundTotalGet = 0;
        int roundCountTextColor = 0;
        Drawable soundDrawable = null;
        int stepGet = 0;
        int titleTextColor = 0;
        int roundGet = 0;
        Drawable closeDrawable = null;
        Drawable rootBackground = null;
        Drawable progressBackground = null;
        int setCountTextColor = 0;
        int pauseIconVisibility = 0;
        String titleString = null;
        int stateTextColor = 0;
        int progressTextColor = 0;
        int mode = 0;
        boolean paused = false;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200. Each inner block tests its own
        // fields' bits ORed with 0x300, so a new view model or a full rebind refreshes everything.
        if ((dirtyFlags & 0x3ffL) != 0L) {

            // Re-registering here moves the listener onto the new soundMuted object after the view
            // model changes. With a null view model, slot 0 gets null and soundMuted stays false,
            // which selects the sound-enabled icon.
            if ((dirtyFlags & 0x301L) != 0L) {
                // read viewModel.soundMuted
                ObservableBoolean viewModelSoundMuted = null;
                if (viewModel != null) {
                    viewModelSoundMuted = viewModel.soundMuted;
                }
                updateRegistration(0, viewModelSoundMuted);

                // read viewModel.soundMuted.get()
                boolean soundMuted = false;
                if (viewModelSoundMuted != null) {
                    soundMuted = viewModelSoundMuted.get();
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    // Bits from 0x400 upward are set only on this local copy and record which side
                    // of a condition was taken. Further down, only 0x1000, 0x10000000 and
                    // 0x40000000000 are tested.
                    dirtyFlags |= soundMuted ? 0x800L : 0x400L;
                }
                soundDrawable = AppCompatResources.getDrawable(soundButton.getContext(),
                        soundMuted ? R.drawable.ic_sound_disable_practice : R.drawable.ic_sound_enable_practice);
            }
            // Both observables are fetched together, so a change to either one (0x2 or 0x20)
            // rebuilds the whole "round/total" text. A missing observable counts as 0.
            if ((dirtyFlags & 0x322L) != 0L) {
                // read viewModel.round and viewModel.roundTotal
                ObservableInt viewModelRound = null;
                ObservableInt viewModelRoundTotal = null;
                if (viewModel != null) {
                    viewModelRound = viewModel.round;
                    viewModelRoundTotal = viewModel.roundTotal;
                }
                // Slot 1 is round and slot 5 is roundTotal, matching onFieldChange.
                updateRegistration(1, viewModelRound);
                updateRegistration(5, viewModelRoundTotal);
                roundGet = viewModelRound != null ? viewModelRound.get() : 0;
                if (viewModelRoundTotal != null) {
                    roundTotalGet = viewModelRoundTotal.get();
                }
            }
            // mode and isPaused share one block because the close button and the card colour
            // depend on both. When only isPaused changed (0x80), mode is still re-read so those
            // two can be computed.
            if ((dirtyFlags & 0x384L) != 0L) {
                // read viewModel.mode and viewModel.isPaused
                ObservableInt viewModelMode = null;
                ObservableBoolean viewModelIsPaused = null;
                if (viewModel != null) {
                    viewModelMode = viewModel.mode;
                    viewModelIsPaused = viewModel.isPaused;
                }
                updateRegistration(2, viewModelMode);
                updateRegistration(7, viewModelIsPaused);
                if (viewModelMode != null) {
                    mode = viewModelMode.get();
                }
                if (viewModelIsPaused != null) {
                    paused = viewModelIsPaused.get();
                }
                // Both values were read above, but 0x380 limits this to a pause or full change.
                // Likewise, 0x304 below limits the colour work to a mode or full change.
                if ((dirtyFlags & 0x380L) != 0L) {
                    if (paused) {
                        dirtyFlags |= 0x8000000L | 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000L | 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0x304L) != 0L) {
                    // read viewModel.mode.get() == 1
                    modeIsWork = mode == 1;
                    // The else branch sets 0x1000 when mode is not 1. That bit is what later lets
                    // mode 2 show the round and step rows.
                    if (modeIsWork) {
                        dirtyFlags |= 0x2000L | 0x8000L | 0x200000L | 0x800000L | 0x2000000L | 0x80000000L
                                | 0x200000000L | 0x800000000L | 0x20000000000L | 0x200000000000L
                                | 0x2000000000000L | 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x100000L | 0x400000L | 0x1000000L | 0x40000000L
                                | 0x100000000L | 0x400000000L | 0x10000000000L | 0x100000000000L
                                | 0x1000000000000L | 0x4000000000000L;
                    }
                    // Work mode (1) picks light text, a translucent progress backdrop, the white
                    // close icon and the orange gradient background. Every other mode picks dark
                    // text and a white background.
                    progressTextColor = ViewDataBinding.getColorFromResource(progressText,
                            modeIsWork ? R.color.white : R.color.black_text);
                    progressBackground = AppCompatResources.getDrawable(progressBackgroundView.getContext(),
                            modeIsWork ? R.drawable.bg_corner_practice_small_trans : R.drawable.bg_corner_practice_small);
                    labelTextColor = modeIsWork ? ViewDataBinding.getColorFromResource(labelText, R.color.white_70)
                            : ViewDataBinding.getColorFromResource(labelText, R.color.gray_text_state_practice);
                    stateTextColor = modeIsWork ? ViewDataBinding.getColorFromResource(stateText, R.color.white_70)
                            : ViewDataBinding.getColorFromResource(stateText, R.color.gray_text_state_practice);
                    dividerColor = ViewDataBinding.getColorFromResource(dividerView,
                            modeIsWork ? R.color.white_30 : R.color.gray_divider);
                    closeDrawable = AppCompatResources.getDrawable(closeButton.getContext(),
                            modeIsWork ? R.drawable.ic_cancel_white : R.drawable.ic_cancel_black);
                    setCountTextColor = modeIsWork ? ViewDataBinding.getColorFromResource(setCountText, R.color.white)
                            : ViewDataBinding.getColorFromResource(setCountText, R.color.black_text);
                    titleTextColor = modeIsWork ? ViewDataBinding.getColorFromResource(titleText, R.color.white)
                            : ViewDataBinding.getColorFromResource(titleText, R.color.black_text);
                    roundCountTextColor = modeIsWork ? ViewDataBinding.getColorFromResource(roundCountText, R.color.white)
                            : ViewDataBinding.getColorFromResource(roundCountText, R.color.black_text);
                    subtitleTextColor = modeIsWork ? ViewDataBinding.getColorFromResource(subtitleText, R.color.white_70)
                            : ViewDataBinding.getColorFromResource(subtitleText, R.color.gray_text_state_practice);
                    rootBackground = modeIsWork
                            ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_gradient_orange_pick_work)
                            : AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_white);
                }
                // read viewModel.mode.get() == 0
                modeIsPrepare = mode == 0;
                if ((dirtyFlags & 0x304L) != 0L) {
                    // In the else branch, 0x40000000000 marks "not mode 0" and later lets mode 3
                    // show the next text.
                    if (modeIsPrepare) {
                        dirtyFlags |= 0x20000L | 0x80000L | 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x40000L | 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x384L) != 0L) {
                    // 0x10000000 marks "not mode 0"; it gates the showClose = !paused read below.
                    dirtyFlags |= modeIsPrepare ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x304L) != 0L) {
                    // prepareVisibility drives actionRipple, so the play/pause ripple is present
                    // only in mode 0. The title uses the prepare string in mode 0 and the practice
                    // string otherwise.
                    prepareVisibility = modeIsPrepare ? View.VISIBLE : View.GONE;
                    titleString = titleText.getResources()
                            .getString(modeIsPrepare ? R.string.prepare : R.string.practice);
                }
                // Example: paused true gives the pause string with pauseIcon VISIBLE. Paused false
                // gives tap_to_continue with the icon GONE.
                if ((dirtyFlags & 0x380L) != 0L) {
                    // read viewModel.isPaused.get() ? @string/pause : @string/tap_to_continue
                    if (paused) {
                        pauseString = pauseStateText.getResources().getString(R.string.pause);
                    } else {
                        pauseString = pauseStateText.getResources().getString(R.string.tap_to_continue);
                    }
                    pauseIconVisibility = paused ? View.VISIBLE : View.GONE;
                }
            }

            // As with round, a missing step or stepTotal reads as 0, so a null view model shows
            // "0/0".
            if ((dirtyFlags & 0x348L) != 0L) {
                // read viewModel.step and viewModel.stepTotal
                ObservableInt viewModelStep = null;
                ObservableInt viewModelStepTotal = null;
                if (viewModel != null) {
                    viewModelStep = viewModel.step;
                    viewModelStepTotal = viewModel.stepTotal;
                }
                updateRegistration(3, viewModelStep);
                updateRegistration(6, viewModelStepTotal);
                stepGet = viewModelStep != null ? viewModelStep.get() : 0;
                if (viewModelStepTotal != null) {
                    stepTotalGet = viewModelStepTotal.get();
                }
            }
            // Only the progress bit (0x10) and the two shared bits reach this block. The value is
            // handed to setSecondsText unchanged.
            if ((dirtyFlags & 0x310L) != 0L) {
                // read viewModel.progress
                ObservableInt viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(4, viewModelProgress);
                if (viewModelProgress != null) {
                    progressGet = viewModelProgress.get();
                }
            }
        }

        // read viewModel.mode.get() == 2
        boolean showWorkRest = (dirtyFlags & 0x1000L) != 0L && mode == 2;
        // read !viewModel.isPaused.get()
        boolean showClose;
        if ((dirtyFlags & 0x10000000L) != 0L) {
            showClose = !paused;
        } else {
            showClose = false;
        }
        // read viewModel.mode.get() == 3
        boolean showNext = (dirtyFlags & 0x40000000000L) != 0L && mode == 3;

        int workRestVisibility = 0;
        int nextVisibility = 0;
        // Final rules: the round and step rows and the divider show for modes 1 and 2, and
        // nextText shows for modes 0 and 3. Otherwise they are GONE and free their space. Example,
        // mode 3: 0x1000 is set but mode is not 2, so showWorkRest stays false, while
        // 0x40000000000 and mode 3 make showNext true.
        if ((dirtyFlags & 0x304L) != 0L) {
            if (modeIsWork) {
                showWorkRest = true;
            }
            if (modeIsPrepare) {
                showNext = true;
            }
            dirtyFlags |= showWorkRest ? 0x800000000000L : 0x400000000000L;
            dirtyFlags |= showNext ? 0x2000000000L : 0x1000000000L;
            workRestVisibility = showWorkRest ? View.VISIBLE : View.GONE;
            nextVisibility = showNext ? View.VISIBLE : View.GONE;
        }
        int closeVisibility = 0;
        if ((dirtyFlags & 0x384L) != 0L) {
            if (modeIsPrepare) {
                showClose = true;
            }
            dirtyFlags |= showClose ? 0x8000000000L : 0x4000000000L;
            // A hidden close button is INVISIBLE, so it keeps its space in the layout.
            // It is hidden only when mode is not 0 and the timer is paused.
            closeVisibility = showClose ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x304L) != 0L) {
            // circle progress color for the current mode
            ColorArcProgressBar bar = progressBar;
            Resources resources;
            int barColorRes;
            // Any mode other than 1, 2 or 3 falls back to the prepare colour, including values
            // outside 0 to 3. The arc background gets the work colour only in mode 1.
            if (mode != 0) {
                if (mode == 1) {
                    resources = bar.getContext().getResources();
                    barColorRes = R.color.color_pb_bar_work;
                } else if (mode == 2) {
                    resources = bar.getContext().getResources();
                    barColorRes = R.color.color_pb_bar_rest;
                } else if (mode == 3) {
                    resources = bar.getContext().getResources();
                    barColorRes = R.color.color_pb_round_rest;
                } else {
                    resources = bar.getContext().getResources();
                    barColorRes = R.color.color_pb_bar_prepare;
                }
            } else {
                resources = bar.getContext().getResources();
                barColorRes = R.color.color_pb_bar_prepare;
            }
            int color = resources.getColor(barColorRes);
            Resources arcResources;
            int arcColorRes;
            if (mode == 1) {
                arcResources = bar.getContext().getResources();
                arcColorRes = R.color.arc_color_pb_bar_work;
            } else {
                arcResources = bar.getContext().getResources();
                arcColorRes = R.color.arc_color_pb_bar_prepare;
            }
            bar.arcBackgroundColor = arcResources.getColor(arcColorRes);
            bar.startColor = color;
            bar.middleColor = color;
            bar.endColor = color;
            // All four gradient stops get the same colour, so the sweep gradient rebuilt around
            // the bar's centre draws one solid colour.
            bar.gradientColors = new int[]{color, color, color, color};
            bar.sweepGradient = new SweepGradient(bar.centerX, bar.centerY, bar.gradientColors, null);
            // The bar's own currentValue and lastValue are passed back to it rather than a value
            // from the view model. The countdown number reaches the screen only through
            // progressText.
            bar.setCurrentValues(bar.currentValue);
            bar.animateTo(bar.lastValue, 0);
            bar.postInvalidate();

            this.closeButton.setImageDrawable(closeDrawable);
            this.roundLayout.setVisibility(workRestVisibility);
            this.stepLayout.setVisibility(workRestVisibility);
            this.rootLayout.setBackground(rootBackground);
            this.labelText.setTextColor(labelTextColor);
            this.actionRipple.setVisibility(prepareVisibility);
            this.roundCountText.setTextColor(roundCountTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            // A new ColorDrawable is created for the divider on each mode or full change.
            this.dividerView.setBackground(new ColorDrawable(dividerColor));
            this.dividerView.setVisibility(workRestVisibility);
            this.setCountText.setTextColor(setCountTextColor);
            this.progressText.setTextColor(progressTextColor);
            this.nextText.setVisibility(nextVisibility);

            // state label for the current mode
            TextView stateView = this.stateText;
            Context context;
            // For a mode outside 0 to 3, stateText keeps its previous text, although its colour is
            // still updated below.
            if (mode == 0) {
                context = stateView.getContext();
                stateView.setText(context.getString(R.string.get_ready));
            } else if (mode == 1) {
                context = stateView.getContext();
                stateView.setText(context.getString(R.string.work));
            } else if (mode == 2) {
                context = stateView.getContext();
                stateView.setText(context.getString(R.string.rest));
            } else if (mode == 3) {
                context = stateView.getContext();
                stateView.setText(context.getString(R.string.round_reset));
            }
            this.stateText.setTextColor(stateTextColor);
            // The title goes through TextViewBindingAdapter, which leaves the view untouched when
            // the text is unchanged.
            TextViewBindingAdapter.setText(this.titleText, titleString);
            this.titleText.setTextColor(titleTextColor);
            this.progressBackgroundView.setBackground(progressBackground);
        }
        // Paused overrides mode and turns the card gray in any mode. Otherwise mode 1 is plain
        // white, and modes 0, 2 and 3 use their own colours; other values leave the card colour as
        // it was. Example: mode 2 unpaused gives the rest colour, and mode 2 paused gives gray.
        if ((dirtyFlags & 0x384L) != 0L) {
            // card color for the paused state and the current mode
            CardView card = this.cardView;
            if (paused) {
                card.setCardBackgroundColor(card.getResources().getColor(R.color.color_gray_practice));
            } else {
                if (mode == 0) {
                    card.setCardBackgroundColor(card.getResources().getColor(R.color.color_blue_practice));
                } else if (mode == 1) {
                    card.setCardBackgroundColor(Color.WHITE);
                } else if (mode == 2) {
                    card.setCardBackgroundColor(card.getResources().getColor(R.color.color_pb_bar_rest));
                } else if (mode == 3) {
                    card.setCardBackgroundColor(card.getResources().getColor(R.color.color_pb_round_rest));
                }
            }
            this.closeButton.setVisibility(closeVisibility);

            TextView pauseView = this.pauseStateText;
            Context context;
            // The pause text is dark when paused. When running, it is orange in mode 1, matching
            // the white card set above, and white in every other mode.
            if (paused) {
                context = pauseView.getContext();
                pauseView.setTextColor(context.getColor(R.color.black_text));
            } else {
                int pauseColorRes;
                if (mode == 1) {
                    context = pauseView.getContext();
                    pauseColorRes = R.color.text_color_orange_practice;
                } else {
                    context = pauseView.getContext();
                    pauseColorRes = R.color.white;
                }
                pauseView.setTextColor(context.getColor(pauseColorRes));
            }
        }
        // Only the full-rebind bit attaches listeners, so they are set once after construction and
        // persist across view-model changes. The listeners read this.viewModel at click time, so
        // they need no rebinding.
        if ((dirtyFlags & 0x200L) != 0L) {
            BindingAdapters.setOnSingleClick(this.closeButton, this.closeClickListener);
            BindingAdapters.setMarginTopDp(this.closeButton, 10.0F);
            this.soundButton.setOnClickListener(this.soundClickListener);
            this.skipLayout.setOnClickListener(this.nextClickListener);
            this.actionRipple.setOnClickListener(this.playPauseClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.soundButton.setImageDrawable(soundDrawable);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            this.pauseIcon.setVisibility(pauseIconVisibility);
            TextViewBindingAdapter.setText(this.pauseStateText, pauseString);
        }
        // Example: round 2 and roundTotal 8 show "2/8"; the text is rebuilt on every change to
        // either value.
        if ((dirtyFlags & 0x322L) != 0L) {
            // read viewModel.round and viewModel.roundTotal
            this.roundCountText.setText(roundGet + "/" + roundTotalGet);
        }
        if ((dirtyFlags & 0x348L) != 0L) {
            // read viewModel.step and viewModel.stepTotal
            this.setCountText.setText(stepGet + "/" + stepTotalGet);
        }
        // A change of progress alone reaches only this write, so a ticking countdown does not redo
        // the mode colours.
        if ((dirtyFlags & 0x310L) != 0L) {
            // read viewModel.progress
            BindingAdapters.setSecondsText(this.progressText, progressGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the interval between a change callback and
        // the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setViewModel((PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PracticeViewModel ViewModel) {
        // The field is written outside the lock. The 0x100 bit then makes the next pass
        // re-register all eight slots on the new view model's observables, or clear them when it
        // is null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot maps to one dirty
        // bit; for example, slot 5 (roundTotal) sets 0x20. Returning true tells the framework to
        // schedule a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSoundMuted((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRound((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMode((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelStep((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelRoundTotal((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelStepTotal((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelIsPaused((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSoundMuted(ObservableBoolean ViewModelSoundMuted, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean and ObservableInt report
        // when set; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers the 0x322 block, which rebuilds the round text from both round and
     * roundTotal.
     */
    private boolean onChangeViewModelRound(ObservableInt ViewModelRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches both the 0x304 colour work and the 0x384 close-button and card work.
     */
    private boolean onChangeViewModelMode(ObservableInt ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the step text together with stepTotal.
     */
    private boolean onChangeViewModelStep(ObservableInt ViewModelStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundTotal(ObservableInt ViewModelRoundTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepTotal(ObservableInt ViewModelStepTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the pause label, pause icon, card colour and close-button visibility, but
     * not the mode colours under 0x304.
     */
    private boolean onChangeViewModelIsPaused(ObservableBoolean ViewModelIsPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
}
