// Stand-in for the Play Billing library's PurchasesResponseListener (library not served).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    /** purchases is never null; it is empty when the result is not OK. */
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
