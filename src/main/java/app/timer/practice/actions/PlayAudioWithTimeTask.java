package app.timer.practice.actions;

import com.solrivex.develop.timer.ui.practice.PracticeActivity;

import f.d.b.c.e.a.vr;

import j.o.d_2;
import j.o.j.a.e_2;
import j.o.j.a.h_2;

@e_2(c = "com.solrivex.develop.timer.ui.practice.PracticeActivity$playAudioWithTime$1", f = "PracticeActivity.kt", l = {}, m = "invokeSuspend")
public final class PlayAudioWithTimeTask extends h_2 implements j.q.b.p {
    public final PracticeActivity activity;

    @Override // j.q.b.p
    public Object j(Object scope, Object continuation) {
        // Each call runs on a fresh instance bound to the given continuation.
        return new PlayAudioWithTimeTask(this.activity, (d_2) continuation).p(j.k_2.a);
    }

    // Plays the cue for the current phase depending on the seconds left in it.
    @Override
    public final Object p(Object obj) {
        vr.t0(obj);
        // Integer division drops the fraction: 45900 ms gives 45 seconds.
        long totalSeconds = PracticeActivity.viewModelOf(this.activity).getDurationMillis() / 1000;
        float remaining = totalSeconds - this.activity.elapsedSeconds;
        // Math.round(NaN) returns 0 rather than failing, so NaN is rejected here.
        if (Float.isNaN(remaining)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Rounds half up: 45 - 42.5 = 2.5 gives 3.
        int secondsLeft = Math.round(remaining);
        int phase = this.activity.getViewModel().timerState.phase;
        // Voice cues take precedence; beep cues play only when the voice check is false.
        if (phase == 0) {
            if (this.activity.isVoicePhase()) {
                // 3 and 5 are exclusive here, so at most one cue plays per call.
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.three_two_one);
                } else if (secondsLeft == 5) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.get_ready);
                }
            } else if (this.activity.isBeepPhase() && secondsLeft == 3) {
                this.activity.playSound(com.solrivex.develop.timer.R.raw.tit_tit_tit);
            }
        } else if (phase == 1) {
            if (this.activity.isVoicePhase()) {
                int total = (int) totalSeconds;
                // Halfway is total / 2 with integer division, so 45 gives 22. Timers of 10 seconds
                // or less skip it, which keeps it from ever landing on the 3-second cue.
                if (total > 10 && secondsLeft == total / 2) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.haftway_there);
                }
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.three_two_one);
                }
            } else if (this.activity.isBeepPhase()) {
                int total = (int) totalSeconds;
                if (total > 10 && secondsLeft == total / 2) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.tach);
                }
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.tit_tit_tit);
                }
            }
        } else if (phase == 2) {
            if (this.activity.isVoicePhase()) {
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.three_two_one);
                }
            } else if (this.activity.isBeepPhase() && secondsLeft == 3) {
                this.activity.playSound(com.solrivex.develop.timer.R.raw.tit_tit_tit);
            }
        } else if (phase == 3) {
            if (this.activity.isVoicePhase()) {
                if (secondsLeft == 5) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.next_round);
                }
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.three_two_one);
                }
            } else if (this.activity.isBeepPhase() && secondsLeft == 3) {
                PracticeActivity practiceActivity = this.activity;
                // Only this branch clears pendingPlayback before playing.
                practiceActivity.pendingPlayback = null;
                practiceActivity.playSound(com.solrivex.develop.timer.R.raw.tit_tit_tit);
            }
        }
        return j.k_2.a;
    }

    public PlayAudioWithTimeTask(PracticeActivity practiceActivity, d_2<? super PlayAudioWithTimeTask> continuation) {
        super(2, (d_2) continuation);
        this.activity = practiceActivity;
    }

    @Override
    public final d_2<j.k_2> f(Object obj, d_2<?> continuation) {
        return (d_2<j.k_2>) (d_2) new PlayAudioWithTimeTask(this.activity, (d_2) continuation);
    }
}
