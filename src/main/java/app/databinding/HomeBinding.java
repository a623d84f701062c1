/*
 * Binds the home screen's views to a HomeViewModel. It holds the layout's views, writes eight
 * view-model values into them, and turns clicks into view-model calls. All shared state is one bit
 * set, mDirtyFlags, and every access to it is guarded by synchronized(this). onFieldChange and
 * setViewModel set bits and a rebind follows; executeBindings then takes and clears every bit at
 * once and refreshes only the views whose bits are set. Each observed value has a local id n and
 * the bit 1 << n. The seven ClickListener callbacks lead back into onItemClick by a numeric id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.solrivex.develop.timer.R;
import com.solrivex.develop.timer.ui.home.HomeViewModel;

import app.timer.setting.listener.ClickListener;
import app.ui.home.OnClickPracticeJob;

import app.util.binding.BindingAdapters;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HomeBinding extends HomeBindingBase implements ClickListener.ClickHandler {

    /**
     * Slots 17 to 25 of the 26-slot array from mapBindings are filled by looking up these view
     * ids. The constructor casts each slot to a fixed view type, so a slot index changed here must
     * also change where it is cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adManagerAdView, 17);
        sViewsWithIds.put(R.id.icRemoveAds, 18);
        sViewsWithIds.put(R.id.vTotalTime, 19);
        sViewsWithIds.put(R.id.cvWork, 20);
        sViewsWithIds.put(R.id.cvRest, 21);
        sViewsWithIds.put(R.id.cvExercise, 22);
        sViewsWithIds.put(R.id.cvRound, 23);
        sViewsWithIds.put(R.id.cvRoundReset, 24);
        sViewsWithIds.put(R.id.cvSound, 25);
    }

    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoundReset;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSound;
    @NonNull
    public final android.widget.ImageView imageSound;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutWork;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRest;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutExercise;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRound;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks root and fills a 26-slot array of its views, and the private constructor
     * unpacks it. The count must cover the highest slot used, which is 25.
     */
    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, which matches cases 0 to 7 in onFieldChange().
        super(bindingComponent, root, 8
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            );
        // Once a bound view is held in a field, its tag is cleared. imvStart and the text views
        // are base-class fields, filled through super, so only their tags are cleared here.
        this.imvStart.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutRoundReset = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.layoutRoundReset.setTag(null);
        this.layoutSound = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.layoutSound.setTag(null);
        this.imageSound = (android.widget.ImageView) bindings[13];
        this.imageSound.setTag(null);
        this.layoutWork = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutWork.setTag(null);
        this.layoutRest = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.layoutRest.setTag(null);
        this.layoutExercise = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.layoutExercise.setTag(null);
        this.layoutRound = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.layoutRound.setTag(null);
        this.tvExercisesValue.setTag(null);
        this.tvDayFull.setTag(null);
        this.tvRestValue.setTag(null);
        this.tvRoundResetValue.setTag(null);
        this.tvRoundsValue.setTag(null);
        this.tvSoundType.setTag(null);
        this.tvTotalTimeValue.setTag(null);
        this.tvWorkValue.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the binding can
        // be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each ClickListener gets this handler and an id, and that id comes back as viewId in
        // onItemClick. For example, mCallback1 is attached to layoutWork, so a tap there ends in
        // openSetting(0).
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback6 = new ClickListener(this, 6);
        synchronized(this) {
            // Setting 0x200 forces the first pass of executeBindings() to attach every click
            // listener. Every field mask also includes 0x200, so that pass computes every text and
            // icon as well.
            this.mDirtyFlags = 0x200L;
        }
        // Schedules the first executeBindings pass, which consumes the 0x200 bit set just above.
        requestRebind();
    }

    /**
     * The view model is read once into a local, so each case tests and calls the same instance
     * even if setViewModel swaps it during the click.
     */
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;

        // Ids 1 to 6 open the setting at index id - 1: work 0, rest 1, exercises 2, rounds 3, round
        // reset 4 and sound 5. Id 7, on imvStart, starts the practice job. Any
        // click made before a view model is set does nothing.
        switch(viewId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSetting(0);
                }
                break;
            }
            // Example: a tap on layoutRest carries mCallback2, arrives here as id 2 and calls
            // openSetting(1).
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.openSetting(1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.openSetting(2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel.openSetting(3);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel.openSetting(4);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {
                    viewModel.openSetting(5);
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull6 = (viewModel) != (null);
                // The job runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when these views go away.
                if (viewModelJavaLangObjectNull6) {
                    // launch the practice job in the view model's coroutine scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickPracticeJob(viewModel, null));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A field change that arrives during
        // the pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        HomeViewModel viewModel = mViewModel;
        // viewModel.totalTime.get()
        int viewModelTotalTimeGet = 0;
        // viewModel.roundResetTime.value
        Integer viewModelRoundResetTimeValue = null;
        // viewModel.workTime.value
        Integer viewModelWorkTimeValue = null;
        // !viewModel.isDayFull.get()
        boolean viewModelIsDayFullNot = false;
        // viewModel.isDayFull.get() ? View.VISIBLE : View.GONE
        int viewModelIsDayFullViewVisibleViewGone = 0;
        // viewModel.soundType.value
        int viewModelSoundTypeValue = 0;
        // viewModel.soundType.value == 0
        boolean viewModelSoundTypeValueIs0 = false;
        // viewModel.soundType.value == 0 ? @drawable/ic_home_sound_mute : @drawable/ic_home_sound_enable
        Drawable viewModelSoundTypeValueIs0MuteEnable = null;
        // viewModel.roundCount.value.toString() + "x"
        String viewModelRoundCountValueToStringX = null;
        // viewModel.restTime.value
        Integer viewModelRestTimeValue = null;
        // viewModel.exerciseCount.value.toString()
        String viewModelExerciseCountValueToString = null;

        // 0x3ff covers all ten stored bits: the eight fields, 0x100 and 0x200. Each block below
        // adds 0x300 to its field's bit, so a new view model or the first pass refreshes
        // everything, while one field change refreshes one block. For example, workTime has local
        // id 2, sets 0x4, and only the 0x304 block runs.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.totalTime
                ObservableInt viewModelTotalTime = null;
                // With no view model, null is registered below. That drops any listener on the
                // previous view model's field, and the view gets the default value.
                if (viewModel != null) {
                    viewModelTotalTime = viewModel.totalTime;
                }
                // The local id passed here must match the case in onFieldChange() and the dirty bit
                // that case sets: 0 here, 0x1 there.
                updateRegistration(0, viewModelTotalTime);

                if (viewModelTotalTime != null) {
                    // read viewModel.totalTime.get()
                    viewModelTotalTimeGet = viewModelTotalTime.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.roundResetTime
                LiveData<Integer> viewModelRoundResetTime = null;
                if (viewModel != null) {
                    viewModelRoundResetTime = viewModel.roundResetTime;
                }
                // LiveData fields are observed through the binding's lifecycle owner. If the
                // caller has set none, changes to them never reach onFieldChange.
                updateLiveDataRegistration(1, viewModelRoundResetTime);

                if (viewModelRoundResetTime != null) {
                    // read viewModel.roundResetTime.value
                    viewModelRoundResetTimeValue = viewModelRoundResetTime.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.workTime
                LiveData<Integer> viewModelWorkTime = null;
                if (viewModel != null) {
                    viewModelWorkTime = viewModel.workTime;
                }
                updateLiveDataRegistration(2, viewModelWorkTime);

                if (viewModelWorkTime != null) {
                    // read viewModel.workTime.value
                    viewModelWorkTimeValue = viewModelWorkTime.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.isDayFull
                ObservableBoolean viewModelIsDayFull = null;
                if (viewModel != null) {
                    viewModelIsDayFull = viewModel.isDayFull;
                }
                // One read of isDayFull feeds two outputs: its negation goes to imvStart's enabled
                // state, and tvDayFull becomes VISIBLE when it is true and GONE when it is false.
                updateRegistration(3, viewModelIsDayFull);

                // read viewModel.isDayFull.get()
                boolean viewModelIsDayFullGet = false;
                if (viewModelIsDayFull != null) {
                    viewModelIsDayFullGet = viewModelIsDayFull.get();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelIsDayFullGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                viewModelIsDayFullNot = !viewModelIsDayFullGet;
                // read viewModel.isDayFull.get() ? View.VISIBLE : View.GONE
                viewModelIsDayFullViewVisibleViewGone = ((viewModelIsDayFullGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.soundType
                LiveData<Integer> viewModelSoundType = null;
                if (viewModel != null) {
                    viewModelSoundType = viewModel.soundType;
                }
                updateLiveDataRegistration(4, viewModelSoundType);

                Integer viewModelSoundTypeValueBoxed = null;
                if (viewModelSoundType != null) {
                    // read viewModel.soundType.value
                    viewModelSoundTypeValueBoxed = viewModelSoundType.getValue();
                }
                // A missing LiveData or a null value leaves soundType at 0, so it is shown as off
                // with the mute icon.
                if (viewModelSoundTypeValueBoxed != null) {
                    viewModelSoundTypeValue = viewModelSoundTypeValueBoxed;
                }

                // read viewModel.soundType.value == 0
                viewModelSoundTypeValueIs0 = (viewModelSoundTypeValue) == (0);
                // 0x4000 is added to the local flags only when soundType is not 0, and that bit
                // lets the voice-or-beep text below be computed. Bits set here last only for this
                // pass and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelSoundTypeValueIs0) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.soundType.value == 0 ? @drawable/ic_home_sound_mute : @drawable/ic_home_sound_enable
                viewModelSoundTypeValueIs0MuteEnable = AppCompatResources.getDrawable(imageSound.getContext(),
                        (viewModelSoundTypeValueIs0) ? (R.drawable.ic_home_sound_mute) : (R.drawable.ic_home_sound_enable));
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.roundCount
                LiveData<Integer> viewModelRoundCount = null;
                if (viewModel != null) {
                    viewModelRoundCount = viewModel.roundCount;
                }
                updateLiveDataRegistration(5, viewModelRoundCount);

                Integer viewModelRoundCountValue = null;
                if (viewModelRoundCount != null) {
                    // read viewModel.roundCount.value
                    viewModelRoundCountValue = viewModelRoundCount.getValue();
                }

                // Example: a round count of 3 gives the text 3x.
                String viewModelRoundCountValueToString = null;
                if (viewModelRoundCountValue != null) {
                    // read viewModel.roundCount.value.toString()
                    viewModelRoundCountValueToString = viewModelRoundCountValue.toString();
                }

                // read viewModel.roundCount.value.toString() + "x"
                viewModelRoundCountValueToStringX = viewModelRoundCountValueToString + "x";
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.restTime
                LiveData<Integer> viewModelRestTime = null;
                if (viewModel != null) {
                    viewModelRestTime = viewModel.restTime;
                }
                updateLiveDataRegistration(6, viewModelRestTime);

                if (viewModelRestTime != null) {
                    // read viewModel.restTime.value
                    viewModelRestTimeValue = viewModelRestTime.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.exerciseCount
                LiveData<Integer> viewModelExerciseCount = null;
                if (viewModel != null) {
                    viewModelExerciseCount = viewModel.exerciseCount;
                }
                updateLiveDataRegistration(7, viewModelExerciseCount);

                Integer viewModelExerciseCountValue = null;
                if (viewModelExerciseCount != null) {
                    // read viewModel.exerciseCount.value
                    viewModelExerciseCountValue = viewModelExerciseCount.getValue();
                }

                // A null exerciseCount value leaves the text null, and setText is called with it
                // as it is.
                if (viewModelExerciseCountValue != null) {
                    // read viewModel.exerciseCount.value.toString()
                    viewModelExerciseCountValueToString = viewModelExerciseCountValue.toString();
                }
            }
        }
        // viewModel.soundType.value == 1 ? @string/voice : @string/beep
        String viewModelSoundTypeValueIs1VoiceBeep = null;
        // Trace: soundType 1 is not 0, so 0x4000 is set and the voice string is picked here. Any
        // other non-zero value picks beep. soundType 0 skips this block, and off is used below.
        if((dirtyFlags & 0x4000L) != 0) {
                // read viewModel.soundType.value == 1
                boolean viewModelSoundTypeValueIs1 = (viewModelSoundTypeValue) == (1);
            if((dirtyFlags & 0x4000L) != 0) {
                if(viewModelSoundTypeValueIs1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                viewModelSoundTypeValueIs1VoiceBeep = tvSoundType.getResources().getString(
                        (viewModelSoundTypeValueIs1) ? (R.string.voice) : (R.string.beep));
        }
        // viewModel.soundType.value == 0 ? @string/off : voice or beep
        String viewModelSoundTypeValueIs0OffVoiceBeep = null;
        if ((dirtyFlags & 0x310L) != 0) {
            // Whenever sound is refreshed, this text is rebuilt. The voice-or-beep string it may
            // use is null only when off is the branch taken.
            viewModelSoundTypeValueIs0OffVoiceBeep = ((viewModelSoundTypeValueIs0) ? (tvSoundType.getResources().getString(R.string.off)) : (viewModelSoundTypeValueIs1VoiceBeep));
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on passes carrying 0x200, which in this class only the
            // constructor stores. layoutSound takes a plain click listener, while the other six
            // views go through setOnSingleClick.
            BindingAdapters.setOnSingleClick(this.imvStart, mCallback7);
            BindingAdapters.setOnSingleClick(this.layoutRoundReset, mCallback5);
            this.layoutSound.setOnClickListener(mCallback6);
            BindingAdapters.setOnSingleClick(this.layoutWork, mCallback1);
            BindingAdapters.setOnSingleClick(this.layoutRest, mCallback2);
            BindingAdapters.setOnSingleClick(this.layoutExercise, mCallback3);
            BindingAdapters.setOnSingleClick(this.layoutRound, mCallback4);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Passes the negated isDayFull, so a full day gives imvStart false.
            BindingAdapters.setEnabledDimmed(this.imvStart, viewModelIsDayFullNot);
            this.tvDayFull.setVisibility(viewModelIsDayFullViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.imageSound.setImageDrawable(viewModelSoundTypeValueIs0MuteEnable);
            TextViewBindingAdapter.setText(this.tvSoundType, viewModelSoundTypeValueIs0OffVoiceBeep);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.tvExercisesValue, viewModelExerciseCountValueToString);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The work, rest and round-reset times reach setSecondsText as boxed values. They are
            // null when the view model, the LiveData or its value is missing.
            BindingAdapters.setSecondsText(this.tvRestValue, viewModelRestTimeValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdapters.setSecondsText(this.tvRoundResetValue, viewModelRoundResetTimeValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.tvRoundsValue, viewModelRoundCountValueToStringX);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // total time in seconds shown as mm:ss, or as hh:mm:ss from one hour on
            TextView view = this.tvTotalTimeValue;
            Integer totalSeconds = viewModelTotalTimeGet;
            if (totalSeconds != null) {
                // Example: 3725 seconds gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
                // seconds, shown as 01:02:05. 125 seconds has 0 hours and shows as 02:05. Hours do
                // not wrap, so 90000 seconds shows as 25:00:00.
                long seconds = totalSeconds.intValue();
                long hours = TimeUnit.SECONDS.toHours(seconds);
                long minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60;
                long secondsOfMinute = TimeUnit.SECONDS.toSeconds(seconds) % 60;
                String text;
                if (hours == 0L) {
                    // Locale.US keeps the digits in ASCII whatever the device locale is.
                    text = String.format(Locale.US, "%02d:%02d", minutes, secondsOfMinute);
                } else {
                    text = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secondsOfMinute);
                }
                view.setText(text);
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdapters.setSecondsText(this.tvWorkValue, viewModelWorkTimeValue);
        }
    }
    /**
     * Returns false for any id other than 3, telling the caller this layout has no such variable.
     * A null value for id 3 is accepted and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 3 is the view model
        if (3 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every block mask, so the next pass re-reads and re-registers all
            // eight fields from the new view model.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of the binding itself that variable 3 changed. The rebind that follows
        // applies the new bit.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * True while any bit is stored, that is, between a change and the pass that consumes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * localFieldId is the id that executeBindings gave to updateRegistration or
     * updateLiveDataRegistration for that field. Returning true makes the library schedule a
     * rebind, while false drops the change. Ids outside 0 to 7 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalTime((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelRoundResetTime((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelWorkTime((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsDayFull((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSoundType((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelRoundCount((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelRestTime((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelExerciseCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 << localFieldId, which is the bit its executeBindings block
     * tests. Total time has id 0 and sets 0x1.
     */
    private boolean onChangeViewModelTotalTime(ObservableInt ViewModelTotalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundResetTime(LiveData<Integer> ViewModelRoundResetTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkTime(LiveData<Integer> ViewModelWorkTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDayFull(ObservableBoolean ViewModelIsDayFull, int fieldId) {
        // Only field id 0 counts as a change to isDayFull.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The single bit 0x10 refreshes the sound icon and the sound text together.
     */
    private boolean onChangeViewModelSoundType(LiveData<Integer> ViewModelSoundType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundCount(LiveData<Integer> ViewModelRoundCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestTime(LiveData<Integer> ViewModelRestTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExerciseCount(LiveData<Integer> ViewModelExerciseCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
}
