/*
 * Holds the post-workout screen's state: two observable counters for data binding, an optional
 * media player, and a channel of navigation states that the UI reads as a flow. The constructor
 * starts two coroutines in the view-model scope, TotalTimeLaunch and then SaveToHistory, and
 * passes this instance to each. onCleared then releases the player.
 */
package com.solrivex.develop.timer.ui.completed;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseViewModel;
import app.data.repository.RecordRepository;
import app.data.store.DataStoreHelper;
import app.completed.SaveToHistory;
import app.completed.TotalTimeLaunch;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@SuppressLint("StaticFieldLeak")
public final class CompletedViewModel extends BaseViewModel {

    public final DataStoreHelper store;

    public final RecordRepository histories;

    /**
     * Capacity 0 with SUSPEND makes a rendezvous channel. A send waits until a collector of state
     * takes the value, so nothing is buffered or dropped.
     */
    public final Channel<CompletedState> mutableState;

    /**
     * receiveAsFlow gives each value to only one collector. Two collectors would split the values
     * rather than both seeing every one.
     */
    public final Flow<CompletedState> state;

    public MediaPlayer mediaPlayer;

    public ObservableInt totalTime;

    public ObservableInt totalExercises;

    public CompletedViewModel(DataStoreHelper store, RecordRepository histories) {
        super();
        this.store = store;
        this.histories = histories;

        mutableState = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        state = FlowKt.receiveAsFlow(mutableState);

        // Both counters start at 0, so bound views show 0 until set() is called on them.
        totalExercises = new ObservableInt(0);
        totalTime = new ObservableInt(0);

        // viewModelScope is cancelled when the model is cleared, so neither launched coroutine
        // keeps running past onCleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TotalTimeLaunch(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveToHistory(this, null));
    }

    // The player outlives a configuration change and is released once the screen is gone for good.
    @Override
    protected void onCleared() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field means a later null check finds no player, rather than one that is
            // already released.
            mediaPlayer = null;
        }
    }

    /**
     * 状态。
     */
    public static abstract class CompletedState {

        public CompletedState() {
        }

        /**
         * The marker is ignored. Every nested state passes null here and ends up in the no-arg
         * constructor.
         */
        public CompletedState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public static final class GoHome extends CompletedState {

            /**
             * The constructor is public, so new GoHome() gives a separate object. Use INSTANCE
             * wherever states are compared by identity.
             */
            public static final GoHome INSTANCE = new GoHome();

            public GoHome() {
                super(null);
            }
        }

        public static final class ShowHistory extends CompletedState {

            public static final ShowHistory INSTANCE = new ShowHistory();

            public ShowHistory() {
                super(null);
            }
        }
    }
}
