/*
 * Passes a billing purchases query result and its purchase list straight to
 * RemoveAdsActivity.handlePurchasesResult for the activity given at construction. It adds no
 * checks of its own.
 */
package app.ui.inject;

import com.solrivex.develop.timer.ui.RemoveAdsActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class RemoveAdsListener implements PurchasesResponseListener {
    public final RemoveAdsActivity activity;

    public RemoveAdsListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override // PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        RemoveAdsActivity.handlePurchasesResult(this.activity, result, list);
    }
}
