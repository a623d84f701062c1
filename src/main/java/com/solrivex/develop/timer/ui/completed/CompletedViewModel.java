package com.solrivex.develop.timer.ui.completed;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.support.v4.media.session.MediaSessionCompat;

import e.l.j_2;

import app.ui.base.BaseViewModel;
import app.data.repository.RecordRepository;
import app.data.store.DataStoreHelper;
import app.completed.SaveToHistory;
import app.completed.TotalTimeLaunch;

import k.a.g2.f_2;
import k.a.h2.c;

@SuppressLint("StaticFieldLeak")
public final class CompletedViewModel extends BaseViewModel {

    public final DataStoreHelper store;

    public final RecordRepository histories;

    public final f_2<CompletedState> mutableState;

    public final c<CompletedState> state;

    /**
     * Stays null until assigned; check for null before use.
     */
    public MediaPlayer mediaPlayer;

    public j_2 pageCount;

    public j_2 pageIndex;

    public CompletedViewModel(DataStoreHelper store, RecordRepository histories) {
        super();
        this.store = store;
        this.histories = histories;

        mutableState = j.m.f_2.a(0, null, null, 7);
        // state is built from mutableState, so mutableState is assigned first.
        state = j.m.f_2.X(mutableState);

        pageIndex = new j_2(0);
        pageCount = new j_2(0);

        // Both tasks receive this, so store and histories are assigned above them. TotalTimeLaunch
        // is started before SaveToHistory.
        j.m.f_2.R(MediaSessionCompat.X(this), null, null, new TotalTimeLaunch(this, null),
            3, null);
        j.m.f_2.R(MediaSessionCompat.X(this), null, null, new SaveToHistory(this, null),
            3, null);
    }

    /**
     * 状态。
     */
    public static abstract class CompletedState {

        public CompletedState() {
        }

        public CompletedState(j.q.c.f_2 marker) {
            this();
        }

        public static final class Loading extends CompletedState {

            /**
             * The constructor is public, so new Loading() gives a separate object. Use INSTANCE
             * wherever states are compared by identity.
             */
            public static final Loading INSTANCE = new Loading();

            public Loading() {
                super(null);
            }
        }

        public static final class Empty extends CompletedState {

            public static final Empty INSTANCE = new Empty();

            public Empty() {
                super(null);
            }
        }
    }
}
