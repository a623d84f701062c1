package com.solrivex.develop.timer.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;

import e.l.i_2;
import e.l.j_2;
import e.l.k_2;

import app.ui.base.BaseViewModel;
import app.data.store.DataStoreHelper;

import k.a.g2.f_2;
import k.a.h2.c;

/**
 * Only silences Android lint's StaticFieldLeak warning; runtime behaviour is unchanged.
 */
@SuppressLint("StaticFieldLeak")
public final class SettingViewModel extends BaseViewModel {

    public final DataStoreHelper store;

    public final f_2<SettingState> mutableState;

    public final c<SettingState> state;

    public j_2 counter;

    public k_2 timestamp;

    public i_2 enabledFlag;

    public i_2 toggleFlag;

    public SettingViewModel(Context context, DataStoreHelper store) {
        super();
        this.store = store;

        mutableState = j.m.f_2.a(0, null, null, 7);
        // state is built from mutableState, so mutableState is assigned first.
        state = j.m.f_2.X(mutableState);

        counter = new j_2(0);
        timestamp = new k_2(0L);
        enabledFlag = new i_2(true);
        toggleFlag = new i_2(false);
    }

    /**
     * 状态。
     */
    public static abstract class SettingState {

        public SettingState() {
        }

        public SettingState(j.q.c.f_2 marker) {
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
