package com.solrivex.develop.timer.ui.splash;

import android.annotation.SuppressLint;
import android.content.Context;

import e.r.o_2;

import app.ui.base.BaseViewModel;
import app.data.store.DataStoreHelper;

import k.a.g2.f_2;
import k.a.h2.c;

@SuppressLint("StaticFieldLeak")
public final class SplashViewModel extends BaseViewModel {

    public final DataStoreHelper store;

    public final f_2<SplashState> mutableState;

    public final c<SplashState> state;

    public SplashViewModel(Context context, DataStoreHelper store) {
        super();
        this.store = store;

        mutableState = j.m.f_2.a(0, null, null, 7);
        state = j.m.f_2.X(mutableState);

        // Reads this.store, so this call must stay below the store assignment. Above it, store is
        // still null and this line throws NullPointerException.
        o_2.a(this.store.counterFlow, null, 0L, 3);
    }

    /**
     * 状态。
     */
    public static abstract class SplashState {

        public SplashState() {
        }

        public SplashState(j.q.c.f_2 marker) {
            // marker is ignored; Ready passes null here.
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
