package com.solrivex.develop.timer.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.ui.inject.NoOpListener;

import f.a.a.a.AcknowledgePurchaseParams;
import f.a.a.a.BillingClient;
import f.a.a.a.BillingClientImpl;
import f.a.a.a.Purchase;
import f.a.a.a.v;
import f.a.a.a.w;
import f.d.b.c.e.a.vr;

import j.k_2;
import j.m.f_2;
import j.o.d_2;
import j.o.j.a.e_2;
import j.o.j.a.h_2;
import j.q.b.p;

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

import k.a.a1;
import k.a.i2.m_2;

import org.json.JSONArray;
import org.json.JSONObject;

@e_2(c = "com.solrivex.develop.timer.ui.RemoveAdsActivity$processPurchases$1", f = "RemoveAdsActivity.kt", l = {}, m = "invokeSuspend")
public final class PurchaseProcessor extends h_2 implements p {
    public final List<Purchase> purchases;
    public final BillingClient billingClient;
    public final RemoveAdsActivity activity;

    @Override
    public Object j(Object scope, Object completion) {
        d_2 continuation = (d_2) completion;
        return new PurchaseProcessor(purchases, activity, billingClient, continuation).p(k_2.a);
    }

    @Override
    public final Object p(Object result) {
        try {
            vr.t0(result);
            HashSet<Purchase> set = new HashSet<>(this.purchases.size());
            if (!this.purchases.isEmpty()) {
                for (Purchase purchase : this.purchases) {
                    // purchaseState 4 is a pending purchase, anything else counts as purchased
                    if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                        ArrayList<String> skus = new ArrayList<>();
                        if (purchase.c.has("productIds")) {
                            JSONArray productIds = purchase.c.optJSONArray("productIds");
                            if (productIds != null) {
                                for (int i = 0; i < productIds.length(); i++) {
                                    skus.add(productIds.optString(i));
                                }
                            }
                        } else if (purchase.c.has("productId")) {
                            skus.add(purchase.c.optString("productId"));
                        }

                        for (String sku : skus) {
                            if ("key_remove_ads".equals(sku)) {
                                SharedPreferences.Editor editor = this.activity.getSharedPreferences("TIMER", 0).edit();
                                editor.putBoolean("IS_REMOVE_ADS", true);
                                editor.apply();

                                f_2.R(a1.o, m_2.c, null, new ExitAfterPurchase(this.activity, null), 2, null);
                            }
                        }

                        String signedData = purchase.a;
                        String signature = purchase.b;

                        // verify the purchase signature against the app's public key
                        boolean isValidPurchase = false;
                        verify: {
                            if (!TextUtils.isEmpty(signedData)
                                    && !TextUtils.isEmpty("YOUR_BASE64_PUBLIC_KEY")
                                    && !TextUtils.isEmpty(signature)) {
                                PublicKey publicKey;
                                try {
                                    byte[] decodedKey = Base64.decode("YOUR_BASE64_PUBLIC_KEY", 0);
                                    publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeySpecException e) {
                                    String message = "Invalid key specification: " + e;
                                    Log.w("IABUtil/Security", message);
                                    throw new IOException(message);
                                }

                                byte[] signatureBytes;
                                String message;
                                try {
                                    signatureBytes = Base64.decode(signature, 0);
                                    message = "Signature exception.";
                                } catch (IllegalArgumentException e) {
                                    break verify;
                                }

                                try {
                                    Signature verifier = Signature.getInstance("SHA1withRSA");
                                    verifier.initVerify(publicKey);
                                    byte[] data = signedData.getBytes(j.w.a_2.a);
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
                                    message = "Invalid key specification.";
                                } catch (SignatureException e) {
                                }
                                Log.w("IABUtil/Security", message);
                            }
                        }

                        if (isValidPurchase) {
                            set.add(purchase);
                        }

                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            JSONObject json = purchase.c;
                            String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                            params.a = purchaseToken;

                            BillingClient client = this.billingClient;
                            NoOpListener listener = NoOpListener.INSTANCE;
                            BillingClientImpl clientImpl = (BillingClientImpl) client;

                            if (!clientImpl.a()) {
                                continue;
                            }
                            if (TextUtils.isEmpty(params.a)) {
                                f.d.b.c.e.e.a_2.g("BillingClient", "Please provide a valid purchase token.");
                                continue;
                            }
                            if (!clientImpl.l) {
                                continue;
                            }
                            if (clientImpl.e(new w(clientImpl, params, listener), 30000L, new v(listener), clientImpl.b()) == null) {
                                clientImpl.d();
                            }
                        }
                    }
                }
            }

            return k_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public PurchaseProcessor(List<? extends Purchase> purchases,
                             RemoveAdsActivity activity,
                             BillingClient playStoreBillingClient,
                             d_2<? super PurchaseProcessor> continuation) {
        super(2, (d_2) continuation);
        this.purchases = (List<Purchase>) purchases;
        this.activity = activity;
        this.billingClient = playStoreBillingClient;
    }

    @Override
    public final d_2<k_2> f(Object object, d_2<?> continuation) {
        return (d_2<k_2>) (d_2) new PurchaseProcessor(this.purchases, activity, billingClient, (d_2) continuation);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
