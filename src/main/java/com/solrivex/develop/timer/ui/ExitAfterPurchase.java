package com.solrivex.develop.timer.ui;

import android.content.Intent;

import com.solrivex.develop.timer.ui.splash.SplashActivity;

import f.d.b.c.e.a.vr;

import j.k_2;
import j.o.d_2;
import j.o.j.a.e_2;
import j.o.j.a.h_2;
import j.q.b.p;

@e_2(c = "com.solrivex.develop.timer.ui.RemoveAdsActivity$processPurchases$1$1", f = "RemoveAdsActivity.kt", l = {}, m = "invokeSuspend")
public final class ExitAfterPurchase extends h_2 implements p {
    public final RemoveAdsActivity owner;

    public ExitAfterPurchase(RemoveAdsActivity activity, d_2<? super
            ExitAfterPurchase> continuation) {
        super(2, (d_2) continuation);
        owner = activity;
    }

    @Override
    public final d_2<k_2> f(Object obj, d_2<?> continuation) {
        return (d_2<k_2>) (d_2) new ExitAfterPurchase(this.owner, (d_2) continuation);
    }

    @Override
    public Object j(Object scope, Object completion) {
        d_2 continuation = (d_2) completion;
        RemoveAdsActivity activity = this.owner;
        if (continuation != null) {
            continuation.getContext();
        }
        vr.t0(k_2.a);
        boolean isFinished = activity.isFinish;
        activity.finish();
        if (!isFinished) {
            activity.startActivity(new Intent(activity, SplashActivity.class));
        }
        return k_2.a;
    }

    @Override
    public final Object p(Object result) {
        vr.t0(result);
        RemoveAdsActivity activity = this.owner;
        boolean isFinished = activity.isFinish;
        activity.finish();
        if (!isFinished) {
            owner.startActivity(new Intent(owner, SplashActivity.class));
        }

        return k_2.a;
    }
}
