/*
 * Holds the splash screen's state: the data store and a channel that the UI reads as a flow. Ready
 * is the only state defined for it.
 */
package com.solrivex.develop.timer.ui.splash;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.FlowLiveDataConversions;

import app.ui.base.BaseViewModel;
import app.data.store.DataStoreHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@SuppressLint("StaticFieldLeak")
public final class SplashViewModel extends BaseViewModel {

    public final DataStoreHelper store;

    public final Channel<SplashState> mutableState;

    public final Flow<SplashState> state;

    public SplashViewModel(Context context, DataStoreHelper store) {
        super();
        this.store = store;

        // A rendezvous channel: a send suspends until a collector of state receives the value.
        mutableState = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        state = FlowKt.receiveAsFlow(mutableState);

        FlowLiveDataConversions.asLiveData(this.store.getCounterFlow(), EmptyCoroutineContext.INSTANCE, 5000L);
    }

    /**
     * 状态。
     */
    public static abstract class SplashState {

        public SplashState() {
        }

        /**
         * The marker is ignored. Ready passes null, which leads to the no-arg constructor.
         */
        public SplashState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Ready extends SplashState {

            public static final Ready INSTANCE = new Ready();

            public Ready() {
                super(null);
            }
        }
    }
}
