/*
 * Holds the settings screen's values as observables for data binding: prepare seconds, reminder
 * time, and reminder and auto-pause switches. It also holds a channel of Save and Refresh states
 * that the UI reads as a flow. The getters return the same observable objects that the fields
 * hold.
 */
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

@SuppressLint("StaticFieldLeak")
public final class SettingViewModel extends BaseViewModel {

    public final DataStoreHelper store;

    public final Channel<SettingState> mutableState;

    public final Flow<SettingState> state;

    public ObservableInt prepareSeconds;

    public ObservableLong reminderTime;

    public ObservableBoolean reminderOn;

    public ObservableBoolean autoPauseOn;

    public SettingViewModel(Context context, DataStoreHelper store) {
        super();
        this.store = store;

        // A rendezvous channel: each send suspends until a collector of state receives it, and the
        // flow gives each value to one collector.
        mutableState = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        state = FlowKt.receiveAsFlow(mutableState);

        // These are the values before anything is set: 0 seconds, time 0, reminder on and
        // auto-pause off.
        prepareSeconds = new ObservableInt(0);
        reminderTime = new ObservableLong(0L);
        reminderOn = new ObservableBoolean(true);
        autoPauseOn = new ObservableBoolean(false);
    }

    // Read by SettingBindingImpl.
    public ObservableInt getPrepareSeconds() {
        return prepareSeconds;
    }

    /**
     * Each getter returns the field's own instance. A binding that reads it therefore sees later
     * set() calls, as long as the field is not reassigned.
     */
    public ObservableLong getReminderTime() {
        return reminderTime;
    }

    public ObservableBoolean getReminderOn() {
        return reminderOn;
    }

    public ObservableBoolean getAutoPauseOn() {
        return autoPauseOn;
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
             * Each state is shared through INSTANCE, so the states can be compared by identity.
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
