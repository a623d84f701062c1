package app.timer.practice.actions;

import android.media.MediaPlayer;

import com.solrivex.develop.timer.ui.practice.PracticeActivity;

import f.d.b.c.e.a.vr;

import j.o.d_2;
import j.o.j.a.e_2;
import j.o.j.a.h_2;

import j.q.c.j_2;

@e_2(c = "com.solrivex.develop.timer.ui.practice.PracticeActivity$playPauseAudio$1", f = "PracticeActivity.kt", l = {}, m = "invokeSuspend")
public final class PlayPauseAudioTask extends h_2 implements j.q.b.p {
    public final PracticeActivity activity;

    @Override // j.q.b.p
    public Object j(Object scope, Object continuationArg) {
        d_2 continuation = (d_2) continuationArg;
        PracticeActivity practiceActivity = this.activity;
        if (continuation != null) {
            continuation.getContext();
        }
        vr.t0(j.k_2.a);
        // Same check as p, run directly on this instance instead of a new one.
        try {
            MediaPlayer mediaPlayer = PracticeActivity.peekPlayer(practiceActivity);
            if (!j_2.a(mediaPlayer != null ? Boolean.valueOf(mediaPlayer.isPlaying()) : null, Boolean.TRUE)) {
                PracticeActivity.startPlayback(practiceActivity);
            }
        } catch (IllegalStateException unused) {
        }
        return j.k_2.a;
    }

    // Starts playback unless the player is already playing.
    @Override
    public final Object p(Object obj) {
        vr.t0(obj);
        // An IllegalStateException from isPlaying or startPlayback is dropped and nothing is
        // retried.
        try {
            MediaPlayer mediaPlayer = PracticeActivity.peekPlayer(this.activity);
            // A null player counts as not playing, so playback is started.
            if (!j_2.a(mediaPlayer == null ? null : Boolean.valueOf(mediaPlayer.isPlaying()), Boolean.TRUE)) {
                PracticeActivity.startPlayback(this.activity);
            }
        } catch (IllegalStateException unused) {
        }
        return j.k_2.a;
    }

    public PlayPauseAudioTask(PracticeActivity practiceActivity, d_2<? super PlayPauseAudioTask> continuation) {
        super(2, (d_2) continuation);
        this.activity = practiceActivity;
    }

    @Override
    public final d_2<j.k_2> f(Object obj, d_2<?> continuation) {
        // Builds a fresh task bound to the new continuation; only the activity is carried over.
        return (d_2<j.k_2>) (d_2) new PlayPauseAudioTask(this.activity, (d_2) continuation);
    }
}
