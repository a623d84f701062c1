/*
 * Closes the remove-ads screen on the main thread once a remove-ads purchase has been recorded,
 * and reopens the splash screen unless that screen was opened with its isFinish flag set; create
 * makes a fresh copy bound to the same activity, and invoke and invokeSuspend both run the same
 * finish step.
 */
package com.solrivex.develop.timer.ui;

import android.content.Intent;

import com.solrivex.develop.timer.ui.splash.SplashActivity;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.solrivex.develop.timer.ui.RemoveAdsActivity$processPurchases$1$1", f = "RemoveAdsActivity.kt", l = {}, m = "invokeSuspend")
public final class ExitAfterPurchase extends SuspendLambda implements Function2<Object, Object, Object> {
    // Activity to close; it is the only state carried between create and the run.
    public final RemoveAdsActivity owner;

    public ExitAfterPurchase(RemoveAdsActivity activity, Continuation<? super
            ExitAfterPurchase> continuation) {
        super(2, (Continuation) continuation);
        owner = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExitAfterPurchase(this.owner, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The completion's context is read and its value discarded, so this has no effect on the
        // result.
        Continuation continuation = (Continuation) completion;
        RemoveAdsActivity activity = this.owner;
        if (continuation != null) {
            continuation.getContext();
        }
        // Unit is never a failed Result, so this check cannot throw here.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // The flag comes from the intent extra read in onCreate; when it is true the screen only
        // closes, otherwise the splash screen is started in its place.
        boolean isFinished = activity.isFinish;
        activity.finish();
        if (!isFinished) {
            activity.startActivity(new Intent(activity, SplashActivity.class));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the coroutine was resumed with a failure, so the activity is left untouched in
        // that case.
        ResultKt.throwOnFailure(result);
        RemoveAdsActivity activity = this.owner;
        boolean isFinished = activity.isFinish;
        activity.finish();
        if (!isFinished) {
            owner.startActivity(new Intent(owner, SplashActivity.class));
        }

        return Unit.INSTANCE;
    }
}
