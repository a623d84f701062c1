// Stand-in for the Play Billing library 4.x's BillingClient (library not served): a client for a user who has paid nothing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What this stand-in does (every listener is called on the main thread):
 * <ul>
 * <li>startConnection reports OK; the connection never drops by itself.</li>
 * <li>querySkuDetailsAsync answers OK with one SkuDetails per asked sku, of the asked type, whose
 * price is the placeholder {@link #PLACEHOLDER_PRICE} (there is no store to ask for a real one).</li>
 * <li>queryPurchasesAsync answers OK with the in-app purchases owned so far: none, unless a test
 * made one.</li>
 * <li>launchBillingFlow shows nothing and buys nothing: it returns OK and the
 * PurchasesUpdatedListener is not called.</li>
 * <li>acknowledgePurchase marks an owned purchase as acknowledged.</li>
 * </ul>
 * TEST ONLY: {@link #simulatePurchaseForTest(Purchase)} is the one way a purchase comes into being,
 * and {@link #resetForTest()} forgets all purchases and clients. Only tests call them; the app never does.
 */
public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    /** The price every SkuDetails of this stand-in carries. */
    public static final String PLACEHOLDER_PRICE = "--.--";

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    /** Guards the statics below and every client's state. */
    private static final Object LOCK = new Object();
    /** Connected clients, to which a test purchase is delivered. */
    private static final List<BillingClient> liveClients = new ArrayList<>();
    /** In-app purchases made by tests, in the order made; at most one per purchase token. */
    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        return new Builder();
    }

    public boolean isReady() {
        synchronized (LOCK) {
            return state == CONNECTED;
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        synchronized (LOCK) {
            if (state == CONNECTED) {
                deliver(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
                return;
            }
            if (state == CONNECTING) {
                deliver(() -> listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                        "Client is already in the process of connecting to billing service.")));
                return;
            }
            if (state == CLOSED) {
                deliver(() -> listener.onBillingSetupFinished(result(BillingResponseCode.SERVICE_DISCONNECTED,
                        "Client was already closed and can't be reused. Please create another instance.")));
                return;
            }
            state = CONNECTING;
        }
        deliver(() -> {
            synchronized (LOCK) {
                if (state != CONNECTING) {
                    return; // ended before the connection was made
                }
                state = CONNECTED;
                liveClients.add(this);
            }
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            deliver(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        String skuType = params.getSkuType();
        if (TextUtils.isEmpty(skuType)) {
            deliver(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.DEVELOPER_ERROR,
                    "SKU type can't be empty."), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (TextUtils.isEmpty(sku)) {
                throw new IllegalArgumentException("SKU must be set.");
            }
            try {
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", skuType);
                json.put("price", PLACEHOLDER_PRICE);
                details.add(new SkuDetails(json.toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        deliver(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!isReady()) {
            deliver(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        if (TextUtils.isEmpty(skuType)) {
            deliver(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Please provide a valid SKU type."), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            synchronized (LOCK) {
                owned.addAll(ownedPurchases);
            }
        }
        deliver(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /**
     * Buys nothing. When connected it returns OK and no listener is called; otherwise it returns
     * SERVICE_DISCONNECTED and hands that result (with no purchases) to the PurchasesUpdatedListener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult failure = disconnected();
            deliver(() -> purchasesUpdatedListener.onPurchasesUpdated(failure, null));
            return failure;
        }
        return result(BillingResponseCode.OK, "No purchase screen in this build; nothing was bought.");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            deliver(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        String token = params.getPurchaseToken();
        if (TextUtils.isEmpty(token)) {
            deliver(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Please provide a valid purchase token.")));
            return;
        }
        BillingResult answer;
        synchronized (LOCK) {
            int index = indexOfToken(token);
            if (index < 0) {
                answer = result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token.");
            } else {
                Purchase purchase = ownedPurchases.get(index);
                if (!purchase.isAcknowledged()) {
                    ownedPurchases.set(index, acknowledged(purchase));
                }
                answer = result(BillingResponseCode.OK, "");
            }
        }
        deliver(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public void endConnection() {
        synchronized (LOCK) {
            state = CLOSED;
            liveClients.remove(this);
        }
    }

    /**
     * TEST ONLY: makes the purchase owned (replacing an owned one with the same token), so that
     * queryPurchasesAsync returns it from now on, and delivers it with OK to the
     * PurchasesUpdatedListener of every connected client. The app never calls this.
     */
    public static void simulatePurchaseForTest(Purchase purchase) {
        List<BillingClient> targets;
        synchronized (LOCK) {
            int index = indexOfToken(purchase.getPurchaseToken());
            if (index >= 0) {
                ownedPurchases.remove(index);
            }
            ownedPurchases.add(purchase);
            targets = new ArrayList<>(liveClients);
        }
        for (BillingClient client : targets) {
            client.deliver(() -> {
                if (client.isReady()) {
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(purchase);
                    client.purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
                }
            });
        }
    }

    /** TEST ONLY: forgets every owned purchase and closes every client. The app never calls this. */
    public static void resetForTest() {
        synchronized (LOCK) {
            ownedPurchases.clear();
            for (BillingClient client : liveClients) {
                client.state = CLOSED;
            }
            liveClients.clear();
        }
    }

    private void deliver(Runnable callback) {
        mainHandler.post(callback);
    }

    /** Call with LOCK held. */
    private static int indexOfToken(String token) {
        for (int i = 0; i < ownedPurchases.size(); i++) {
            if (ownedPurchases.get(i).getPurchaseToken().equals(token)) {
                return i;
            }
        }
        return -1;
    }

    /** The same purchase with "acknowledged" set to true; the signature is kept as it was. */
    private static Purchase acknowledged(Purchase purchase) {
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson());
            json.put("acknowledged", true);
            return new Purchase(json.toString(), purchase.getSignature());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }
}
