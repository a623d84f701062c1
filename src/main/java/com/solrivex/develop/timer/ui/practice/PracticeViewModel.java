package com.solrivex.develop.timer.ui.practice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;

import e.l.i_2;
import e.l.j_2;

import app.ui.base.BaseViewModel;
import app.data.store.DataStoreHelper;

import k.a.g2.f_2;
import k.a.h2.c;

@SuppressLint("StaticFieldLeak")
public final class PracticeViewModel extends BaseViewModel {

    public final DataStoreHelper store;

    public final f_2<PracticeState> mutableState;

    public final c<PracticeState> state;

    public MediaPlayer mediaPlayer;

    public j_2 mode;

    public j_2 counterA;

    public j_2 counterB;

    public j_2 counterC;

    public j_2 counterD;

    public j_2 stepCounter;

    public i_2 runningFlag;

    public i_2 resetFlag;

    public int step;

    public boolean running;

    public long duration0;

    public long duration1;

    public long duration2;

    public long duration3;

    public PracticeViewModel(Context context, DataStoreHelper store) {
        super();
        this.store = store;

        mutableState = j.m.f_2.a(0, null, null, 7);
        // state is built from mutableState, so mutableState is assigned first.
        state = j.m.f_2.X(mutableState);

        runningFlag = new i_2(false);
        resetFlag = new i_2(true);

        mode = new j_2(0);

        counterA = new j_2(0);
        counterB = new j_2(0);
        counterC = new j_2(0);
        counterD = new j_2(0);

        // stepCounter and step both start at 1, so the first step is 1, not 0.
        stepCounter = new j_2(1);
        step = 1;
    }

    /**
     * Returns the duration for mode.p values 0 to 3; any other value gives 10_000L. Example:
     * mode.p == 2 returns duration2, and mode.p == 7 returns 10000. A duration that was never
     * assigned is 0.
     */
    public long getCurrentDuration() {
        int pos = mode.p;
        return pos == 0 ? duration0
            : pos == 1 ? duration1
                : pos == 2 ? duration2
                    : pos == 3 ? duration3 : 10_000L;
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
        public PracticeState(j.q.c.f_2 marker) {
            this();
        }

        public static final class Reset extends PracticeState {

            public static final Reset INSTANCE = new Reset();

            public Reset() {
                super(null);
            }
        }

        public static final class Finish extends PracticeState {

            public static final Finish INSTANCE = new Finish();

            public Finish() {
                super(null);
            }
        }

        public static final class Start extends PracticeState {

            public static final Start INSTANCE = new Start();

            public Start() {
                super(null);
            }
        }

        public static final class Pause extends PracticeState {

            public static final Pause INSTANCE = new Pause();

            public Pause() {
                super(null);
            }
        }
    }
}
