package app.ui.inject;

import com.solrivex.develop.timer.ui.RemoveAdsActivity;

import f.a.a.a.g_2;
import f.a.a.a.i_2;

import java.util.List;

public final class RemoveAdsListener implements i_2 {
    public final RemoveAdsActivity activity;

    public RemoveAdsListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override // f.a.a.a.i_2
    public final void a(g_2 result, List list) {
        // Forwards the result and list unchanged; this class neither reads nor filters them.
        RemoveAdsActivity.onPurchasesResult$lambda$1(this.activity, result, list);
    }
}
