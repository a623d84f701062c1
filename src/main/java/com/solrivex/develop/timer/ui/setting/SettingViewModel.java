package com.solrivex.develop.timer.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import app.ui.base.BaseViewModel;
import app.data.store.DataStoreHelper;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Only silences Android lint's StaticFieldLeak warning; runtime behaviour is unchanged.
 */
@SuppressLint("StaticFieldLeak")
public final class SettingViewModel extends BaseViewModel {

    public final DataStoreHelper store;

    public final Channel<SettingState> mutableState;

    public final Flow<SettingState> state;

    public ObservableInt counter;

    public ObservableLong timestamp;

    public ObservableBoolean enabledFlag;

    public ObservableBoolean toggleFlag;

    public SettingViewModel(Context context, DataStoreHelper store) {
        super();
        this.store = store;

        mutableState = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // state is built from mutableState, so mutableState is assigned first.
        state = FlowKt.receiveAsFlow(mutableState);

        counter = new ObservableInt(0);
        timestamp = new ObservableLong(0L);
        enabledFlag = new ObservableBoolean(true);
        toggleFlag = new ObservableBoolean(false);
    }

    // Read by SettingBinding2.
    public ObservableInt getCounter() {
        return counter;
    }

    public ObservableLong getTimestamp() {
        return timestamp;
    }

    public ObservableBoolean getEnabledFlag() {
        return enabledFlag;
    }

    public ObservableBoolean getToggleFlag() {
        return toggleFlag;
    }

    /**
     * 状态。
     */
    public static abstract class SettingState {

        public SettingState() {
        }

        public SettingState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public static final class Save extends SettingState {

            /**
             * The constructor is public, so new Save() is a distinct object. Compare by type
             * rather than identity unless INSTANCE is always used.
             */
            public static final Save INSTANCE = new Save();

            public Save() {
                super(null);
            }
        }

        public static final class Refresh extends SettingState {

            public static final Refresh INSTANCE = new Refresh();

            public Refresh() {
                super(null);
            }
        }
    }
}
