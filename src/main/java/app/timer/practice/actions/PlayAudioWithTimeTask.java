/*
 * Chooses and plays a countdown sound for the practice timer from the seconds left in the current
 * duration and the view model's mode value. invoke builds a fresh task for the given continuation
 * and runs invokeSuspend at once; the body never suspends, so each run is one synchronous check.
 * Voice cues take priority: beep cues are only considered when voice is off, and nothing plays
 * when both are off.
 */
package app.timer.practice.actions;

import com.solrivex.develop.timer.ui.practice.PracticeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.solrivex.develop.timer.ui.practice.PracticeActivity$playAudioWithTime$1", f = "PracticeActivity.kt", l = {}, m = "invokeSuspend")
public final class PlayAudioWithTimeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PracticeActivity activity;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invocation uses a new instance bound to the same activity; the scope argument is
        // not used.
        return new PlayAudioWithTimeTask(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    // Plays the cue for the current phase depending on the seconds left in it.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The current duration is in milliseconds, and integer division drops the remainder, so
        // 30500 ms gives 30 seconds.
        long totalSeconds = PracticeActivity.viewModelOf(this.activity).getCurrentDuration() / 1000;
        float remaining = totalSeconds - this.activity.elapsedSeconds;
        // Math.round would quietly map NaN to 0, so a NaN remaining time is reported as an
        // IllegalArgumentException instead.
        if (Float.isNaN(remaining)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Example: a 30000 ms duration with 27.4 elapsed seconds leaves 2.6, which rounds to 3
        // and, with voice on, plays the three-two-one cue in any of modes 0 to 3.
        int secondsLeft = Math.round(remaining);
        int phase = this.activity.getViewModel().mode.get();
        if (phase == 0) {
            if (this.activity.isVoiceOn()) {
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.three_two_one);
                } else if (secondsLeft == 5) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.get_ready);
                }
            } else if (this.activity.isBeepOn() && secondsLeft == 3) {
                this.activity.playSound(com.solrivex.develop.timer.R.raw.tit_tit_tit);
            }
        } else if (phase == 1) {
            if (this.activity.isVoiceOn()) {
                int total = (int) totalSeconds;
                // The half-way cue needs a duration over 10 seconds and fires at total / 2 with
                // integer division: 30 gives 15 and 11 gives 5. The half point is therefore at
                // least 5, so it never coincides with the 3-second cue.
                if (total > 10 && secondsLeft == total / 2) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.haftway_there);
                }
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.three_two_one);
                }
            } else if (this.activity.isBeepOn()) {
                int total = (int) totalSeconds;
                if (total > 10 && secondsLeft == total / 2) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.tach);
                }
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.tit_tit_tit);
                }
            }
        } else if (phase == 2) {
            if (this.activity.isVoiceOn()) {
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.three_two_one);
                }
            } else if (this.activity.isBeepOn() && secondsLeft == 3) {
                this.activity.playSound(com.solrivex.develop.timer.R.raw.tit_tit_tit);
            }
        } else if (phase == 3) {
            if (this.activity.isVoiceOn()) {
                if (secondsLeft == 5) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.next_round);
                }
                if (secondsLeft == 3) {
                    this.activity.playSound(com.solrivex.develop.timer.R.raw.three_two_one);
                }
            } else if (this.activity.isBeepOn() && secondsLeft == 3) {
                // Only this mode's beep branch clears the activity's pendingPlayback before
                // playing.
                this.activity.pendingPlayback = null;
                this.activity.playSound(com.solrivex.develop.timer.R.raw.tit_tit_tit);
            }
        }
        return Unit.INSTANCE;
    }

    public PlayAudioWithTimeTask(PracticeActivity practiceActivity, Continuation<? super PlayAudioWithTimeTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = practiceActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayAudioWithTimeTask(this.activity, (Continuation) continuation);
    }
}
