/*
 * Handles a batch of Play purchases on a background coroutine started by
 * RemoveAdsActivity.processPurchases. Only purchases in state 1 are handled, in list order. For
 * each one, every SKU equal to key_remove_ads sets IS_REMOVE_ADS in the TIMER preferences and
 * starts ExitAfterPurchase on the main dispatcher. Next, the purchase JSON is checked against its
 * signature with an RSA public key, and purchases that pass are gathered into a set. Last, any
 * unacknowledged purchase is acknowledged through the shared billing client. A checked exception
 * thrown during this stops the rest of the batch and fails the coroutine.
 */
package com.solrivex.develop.timer.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.ui.inject.NoOpListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(c = "com.solrivex.develop.timer.ui.RemoveAdsActivity$processPurchases$1", f = "RemoveAdsActivity.kt", l = {}, m = "invokeSuspend")
public final class PurchaseProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    // Purchases as delivered by the billing callbacks; the list is only read, never changed.
    public final List<Purchase> purchases;
    public final BillingClient billingClient;
    public final RemoveAdsActivity activity;

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // Builds a new instance from the stored fields and runs it at once, instead of resuming
        // this one.
        return new PurchaseProcessor(purchases, activity, billingClient, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Sized for the worst case in which every purchase passes verification.
            HashSet<Purchase> set = new HashSet<>(this.purchases.size());
            // An empty list skips all work and returns Unit straight away.
            if (!this.purchases.isEmpty()) {
                for (Purchase purchase : this.purchases) {
                    // purchaseState 4 is a pending purchase, anything else counts as purchased
                    if (purchase.getPurchaseState() == 1) {
                        ArrayList<String> skus = purchase.getSkus();

                        for (String sku : skus) {
                            // Putting the literal first means a null SKU compares false instead of
                            // throwing. A purchase that lists the SKU twice writes the flag twice
                            // and starts two exit coroutines.
                            if ("key_remove_ads".equals(sku)) {
                                // Mode 0 is Context.MODE_PRIVATE; apply writes to disk
                                // asynchronously, so the value is visible in memory before the
                                // write ends.
                                SharedPreferences.Editor editor = this.activity.getSharedPreferences("TIMER", 0).edit();
                                editor.putBoolean("IS_REMOVE_ADS", true);
                                editor.apply();

                                // Runs on the main dispatcher because finish and startActivity
                                // must be called on the UI thread. It runs in GlobalScope, not in
                                // the job created by processPurchases.
                                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ExitAfterPurchase(this.activity, null));
                            }
                        }

                        String signedData = purchase.getOriginalJson();
                        String signature = purchase.getSignature();

                        // verify the purchase signature against the app's public key
                        boolean isValidPurchase = false;
                        // Labeled block: every break verify leaves isValidPurchase false except
                        // the one after a successful verify.
                        verify: {
                            // If the JSON, key or signature is empty, verification is skipped and
                            // the purchase counts as invalid.
                            if (!TextUtils.isEmpty(signedData)
                                    && !TextUtils.isEmpty("YOUR_BASE64_PUBLIC_KEY")
                                    && !TextUtils.isEmpty(signature)) {
                                PublicKey publicKey;
                                try {
                                    // Flag 0 is Base64.DEFAULT; the bytes are parsed as an X.509
                                    // SubjectPublicKeyInfo RSA key.
                                    byte[] decodedKey = Base64.decode("YOUR_BASE64_PUBLIC_KEY", 0);
                                    publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeySpecException e) {
                                    String message = "Invalid key specification: " + e;
                                    Log.w("IABUtil/Security", message);
                                    // The IOException is caught by the outer handler and rethrown
                                    // undeclared, which ends processing of any remaining
                                    // purchases.
                                    throw new IOException(message);
                                }

                                byte[] signatureBytes;
                                String message;
                                try {
                                    signatureBytes = Base64.decode(signature, 0);
                                    // Set ahead of time so that a SignatureException, whose catch
                                    // is empty, still logs this text below.
                                    message = "Signature exception.";
                                } catch (IllegalArgumentException e) {
                                    // A signature that is not valid Base64 marks the purchase
                                    // invalid without logging.
                                    break verify;
                                }

                                try {
                                    Signature verifier = Signature.getInstance("SHA1withRSA");
                                    verifier.initVerify(publicKey);
                                    // The exact original JSON string must be hashed as UTF-8,
                                    // because the signature was made over those bytes.
                                    byte[] data = signedData.getBytes(kotlin.text.Charsets.UTF_8);
                                    verifier.update(data);
                                    if (!verifier.verify(signatureBytes)) {
                                        Log.w("IABUtil/Security", "Signature verification failed...");
                                        break verify;
                                    }
                                    isValidPurchase = true;
                                    break verify;
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeyException e) {
                                    // Replaces the preset message; both exception paths then reach
                                    // the single log call below.
                                    message = "Invalid key specification.";
                                } catch (SignatureException e) {
                                }
                                Log.w("IABUtil/Security", message);
                            }
                        }

                        if (isValidPurchase) {
                            set.add(purchase);
                        }

                        // Acknowledgement depends only on the acknowledged flag, not on the
                        // signature result, so every state-1 purchase that is not yet acknowledged
                        // gets acknowledged.
                        if (!purchase.isAcknowledged()) {
                            String purchaseToken = purchase.getPurchaseToken();
                            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                            BillingClient client = this.billingClient;
                            NoOpListener listener = NoOpListener.INSTANCE;
                            client.acknowledgePurchase(params, listener);
                        }
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Passes the original throwable up unchanged, checked or not, so the coroutine fails
            // with the real cause.
            throw rethrow(thrown);
        }
    }

    public PurchaseProcessor(List<? extends Purchase> purchases,
                             RemoveAdsActivity activity,
                             BillingClient playStoreBillingClient,
                             Continuation<? super PurchaseProcessor> continuation) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, (Continuation) continuation);
        this.purchases = (List<Purchase>) purchases;
        this.activity = activity;
        this.billingClient = playStoreBillingClient;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each coroutine start gets its own instance that shares the same purchases, activity and
        // client.
        return (Continuation<Unit>) (Continuation) new PurchaseProcessor(this.purchases, activity, billingClient, (Continuation) continuation);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so no cast is done at runtime. Returning
        // RuntimeException lets callers write throw rethrow(...) and satisfy the compiler.
        throw (T) thrown;
    }
}
