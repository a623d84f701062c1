/*
 * Starts the practice activity's audio unless its player reports that it is already playing.
 * invoke and invokeSuspend run the same check: a null player, or one that is not playing, leads to
 * startPlayback. An IllegalStateException from the player is dropped. invoke runs the check on
 * this instance directly rather than creating a new task.
 */
package app.timer.practice.actions;

import android.media.MediaPlayer;

import com.solrivex.develop.timer.ui.practice.PracticeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.solrivex.develop.timer.ui.practice.PracticeActivity$playPauseAudio$1", f = "PracticeActivity.kt", l = {}, m = "invokeSuspend")
public final class PlayPauseAudioTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PracticeActivity activity;

    @Override
    public Object invoke(Object scope, Object continuationArg) {
        Continuation continuation = (Continuation) continuationArg;
        PracticeActivity practiceActivity = this.activity;
        if (continuation != null) {
            // The continuation's context is read but not used.
            continuation.getContext();
        }
        // Unit is never a failure result, so this call does not throw.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Same check as invokeSuspend, run directly on this instance instead of a new one.
        try {
            MediaPlayer mediaPlayer = PracticeActivity.peekPlayer(practiceActivity);
            // Comparing with Boolean.TRUE puts a null player in the same case as one that is not
            // playing: areEqual(null, TRUE) is false, so playback starts.
            if (!Intrinsics.areEqual(mediaPlayer != null ? Boolean.valueOf(mediaPlayer.isPlaying()) : null, Boolean.TRUE)) {
                PracticeActivity.startPlayback(practiceActivity);
            }
        } catch (IllegalStateException unused) {
        }
        return Unit.INSTANCE;
    }

    // Starts playback unless the player is already playing.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // MediaPlayer.isPlaying throws IllegalStateException when the player is in an invalid
        // state; the catch ends the task with Unit and leaves playback as it was.
        try {
            MediaPlayer mediaPlayer = PracticeActivity.peekPlayer(this.activity);
            if (!Intrinsics.areEqual(mediaPlayer == null ? null : Boolean.valueOf(mediaPlayer.isPlaying()), Boolean.TRUE)) {
                PracticeActivity.startPlayback(this.activity);
            }
        } catch (IllegalStateException unused) {
        }
        return Unit.INSTANCE;
    }

    public PlayPauseAudioTask(PracticeActivity practiceActivity, Continuation<? super PlayPauseAudioTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = practiceActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayPauseAudioTask(this.activity, (Continuation) continuation);
    }
}
