/*
 * Acknowledgement callback that ignores the BillingResult it receives; the private constructor
 * leaves INSTANCE as the only instance.
 */
package app.ui.inject;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class NoOpListener implements AcknowledgePurchaseResponseListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override // AcknowledgePurchaseResponseListener
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
    }
}
