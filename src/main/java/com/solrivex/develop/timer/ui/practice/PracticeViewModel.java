package com.solrivex.develop.timer.ui.practice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.base.BaseViewModel;
import app.data.store.DataStoreHelper;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@SuppressLint("StaticFieldLeak")
public final class PracticeViewModel extends BaseViewModel {

    public final DataStoreHelper store;

    public final Channel<PracticeState> mutableState;

    public final Flow<PracticeState> state;

    public MediaPlayer mediaPlayer;

    public ObservableInt mode;

    public ObservableInt round;

    public ObservableInt roundTotal;

    public ObservableInt progress;

    public ObservableInt stepTotal;

    public ObservableInt step;

    public ObservableBoolean soundMuted;

    public ObservableBoolean isPaused;

    public boolean running;

    public long prepareDuration;

    public long workDuration;

    public long restDuration;

    public long roundResetDuration;

    public PracticeViewModel(Context context, DataStoreHelper store) {
        super();
        this.store = store;

        mutableState = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // state is built from mutableState, so mutableState is assigned first.
        state = FlowKt.receiveAsFlow(mutableState);

        soundMuted = new ObservableBoolean(false);
        isPaused = new ObservableBoolean(false);

        mode = new ObservableInt(0);

        round = new ObservableInt(0);
        roundTotal = new ObservableInt(0);
        progress = new ObservableInt(0);
        stepTotal = new ObservableInt(0);

        // step starts at 1, so the first step is 1, not 0.
        step = new ObservableInt(1);
    }

    /**
     * Returns the duration for mode values 0 to 3; any other value gives 10_000L. Example:
     * mode 2 returns restDuration, and mode 7 returns 10000. A duration that was never
     * assigned is 0.
     */
    public long getCurrentDuration() {
        int pos = mode.get();
        return pos == 0 ? prepareDuration
            : pos == 1 ? workDuration
                : pos == 2 ? restDuration
                    : pos == 3 ? roundResetDuration : 10_000L;
    }

    /**
     * Sets up a run from the stored values (seconds and counts) and starts it with the prepare
     * phase, exercise 1 of round 1.
     */
    public void setUp(int prepare, int work, int rest, int exercises, int rounds, int roundReset) {
        prepareDuration = prepare * 1000L;
        workDuration = work * 1000L;
        restDuration = rest * 1000L;
        roundResetDuration = roundReset * 1000L;
        stepTotal.set(exercises);
        roundTotal.set(rounds);
        step.set(1);
        round.set(1);
        mode.set(0);
        progress.set(prepare);
        running = true;
    }

    /**
     * Moves to the phase after the current one: prepare and round reset lead to work; work leads
     * to rest, or to the round reset after the last exercise of a round; rest leads to the work
     * of the next exercise. Phases of 0 seconds are passed over. Returns false when the last work
     * phase of the last round is over.
     */
    public boolean nextPhase() {
        int current = mode.get();
        if (current == 1) {
            if (step.get() < stepTotal.get()) {
                mode.set(2);
            } else if (round.get() < roundTotal.get()) {
                mode.set(3);
            } else {
                return false;
            }
        } else {
            if (current == 2) {
                step.set(step.get() + 1);
            } else if (current == 3) {
                round.set(round.get() + 1);
                step.set(1);
            }
            mode.set(1);
        }
        progress.set((int) (getCurrentDuration() / 1000));
        return getCurrentDuration() > 0 || nextPhase();
    }

    /**
     * 状态。
     */
    public static abstract class PracticeState {

        public PracticeState() {
        }

        /**
         * marker is ignored; each subclass passes null through it to the no-argument constructor.
         */
        public PracticeState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public static final class Close extends PracticeState {

            public static final Close INSTANCE = new Close();

            public Close() {
                super(null);
            }
        }

        public static final class TogglePause extends PracticeState {

            public static final TogglePause INSTANCE = new TogglePause();

            public TogglePause() {
                super(null);
            }
        }

        public static final class ToggleMute extends PracticeState {

            public static final ToggleMute INSTANCE = new ToggleMute();

            public ToggleMute() {
                super(null);
            }
        }

        public static final class Next extends PracticeState {

            public static final Next INSTANCE = new Next();

            public Next() {
                super(null);
            }
        }
    }
}
