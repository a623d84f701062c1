package com.solrivex.develop.timer.ui;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.ProxyBillingActivity;
import com.solrivex.develop.timer.R;
import com.solrivex.develop.timer.ui.splash.SplashActivity;

import app.ads.AdKeys;
import app.ui.inject.RemoveAdsListener;
import app.databinding.VipDialogBinding;

import e.b.k.g_2;
import e.l.DataBindingUtil;

import f.a.a.a.BillingClient;
import f.a.a.a.BillingClientImpl;
import f.a.a.a.BillingClientStateListener;
import f.a.a.a.BillingFlowParams;
import f.a.a.a.BillingResult;
import f.a.a.a.Purchase;
import f.a.a.a.PurchasesUpdatedListener;
import f.a.a.a.SkuDetails;
import f.a.a.a.SkuDetailsResponseListener;
import f.a.a.a.a0;
import f.a.a.a.b0;
import f.a.a.a.d0;
import f.a.a.a.m_2;
import f.a.a.a.q;
import f.a.a.a.r;
import f.a.a.a.s;
import f.a.a.a.t;
import f.a.a.a.u;
import f.a.a.a.x;
import f.a.a.a.y;
import f.d.b.c.e.e.a_2;
import f.d.b.c.e.e.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k.a.h1;
import k.a.m1;
import k.a.o0;
import k.a.v;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoveAdsActivity extends g_2 implements PurchasesUpdatedListener,
        SkuDetailsResponseListener, BillingClientStateListener {
    public VipDialogBinding binding;
    public boolean isFinish;
    public BillingClient billingClient;
    public ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

    public static final void handlePurchasesResult(RemoveAdsActivity activity, BillingResult billingResult, List purchases) {
        if (billingResult.a == 0) {
            BillingClient client = activity.billingClient;
            activity.processPurchases(client, purchases);
        }
    }

    public final void startBillingConnection() {
        BillingClient client = new BillingClientImpl(null, true, this, this);
        billingClient = client;

        if (!client.a()) {
            // connect to the Play billing service
            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            BillingResult result;
            if (clientImpl.a()) {
                a_2.f("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = r.k;
            } else if (clientImpl.a == 1) {
                a_2.g("BillingClient", "Client is already in the process of connecting to billing service.");
                result = r.d;
            } else if (clientImpl.a == 3) {
                a_2.g("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                result = r.l;
            } else {
                clientImpl.a = 1;
                u broadcastManager = clientImpl.d;
                t receiver = broadcastManager.b;
                Context context = broadcastManager.a;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                if (!receiver.b) {
                    context.registerReceiver(receiver.c.b, filter);
                    receiver.b = true;
                }
                a_2.f("BillingClient", "Starting in-app billing setup.");
                clientImpl.g = new q(clientImpl, this);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        String message;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", clientImpl.b);
                            if (clientImpl.e.bindService(bindIntent, clientImpl.g, 1)) {
                                a_2.f("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        a_2.g("BillingClient", message);
                    }
                }
                clientImpl.a = 0;
                a_2.f("BillingClient", "Billing service unavailable on device.");
                result = r.c;
            }
            onBillingSetupFinished(result);
        }
    }

    public final h1 processPurchases(BillingClient playStoreBillingClient, List<? extends Purchase> purchases) {
        v job = j.m.f_2.c(null, 1, null);
        k.a.d0 dispatcher = o0.c;
        return j.m.f_2.R(j.m.f_2.b(j.o.f_2.a_2.a_3.d((m1) job, dispatcher)), null, null,
                new PurchaseProcessor(purchases, this, playStoreBillingClient, null), 3, null);
    }

    public static final void launchBillingFlow(RemoveAdsActivity activity, View view) {
        if (activity.skuDetailsList.size() > 0) {
            BillingClient client = activity.billingClient;
            SkuDetails skuDetails = activity.skuDetailsList.get(0);

            // build the flow params for the single SKU
            ArrayList<SkuDetails> flowSkus = new ArrayList<>();
            flowSkus.add(skuDetails);
            if (flowSkus.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            int count = flowSkus.size();
            for (int i = 0; i < count; i++) {
                if (flowSkus.get(i) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            if (flowSkus.size() > 1) {
                SkuDetails first = flowSkus.get(0);
                String firstType = first.b();
                int typeCount = flowSkus.size();
                for (int i = 0; i < typeCount; i++) {
                    SkuDetails other = flowSkus.get(i);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                            && !firstType.equals(other.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = first.c();
                int packageCount = flowSkus.size();
                for (int i = 0; i < packageCount; i++) {
                    SkuDetails other = flowSkus.get(i);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                            && !firstPackage.equals(other.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            BillingFlowParams flowParams = new BillingFlowParams();
            flowParams.a = !flowSkus.get(0).c().isEmpty();
            flowParams.b = null;
            flowParams.d = null;
            flowParams.c = null;
            flowParams.e = 0;
            flowParams.f = flowSkus;
            flowParams.g = false;

            // request the buy intent and start the purchase screen
            BillingClientImpl clientImpl = (BillingClientImpl) client;
            BillingResult result;
            failure: {
                launchError: {
                    if (clientImpl.a()) {
                        ArrayList<SkuDetails> skus = new ArrayList<>();
                        skus.addAll(flowParams.f);
                        SkuDetails firstSku = skus.get(0);
                        String skuType = firstSku.b();
                        if (skuType.equals("subs") && !clientImpl.h) {
                            a_2.g("BillingClient", "Current client doesn't support subscriptions.");
                            result = r.n;
                            break failure;
                        }
                        boolean hasExtraParams = flowParams.g || flowParams.b != null || flowParams.d != null
                                || flowParams.e != 0 || flowParams.a;
                        if (hasExtraParams && !clientImpl.k) {
                            a_2.g("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = r.g;
                            break failure;
                        }
                        if (skus.size() > 1 && !clientImpl.p) {
                            a_2.g("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = r.o;
                            break failure;
                        }

                        String skuNames = "";
                        for (int i = 0; i < skus.size(); i++) {
                            skuNames = skuNames + skus.get(i);
                            if (i < skus.size() - 1) {
                                skuNames = skuNames + ", ";
                            }
                        }

                        a_2.f("BillingClient", "Constructing buy intent for " + skuNames + ", item type: " + skuType);

                        Handler handler;
                        Callable callable;
                        if (clientImpl.k) {
                            boolean supportsPendingApi = clientImpl.l;
                            boolean pendingPurchasesEnabled = clientImpl.q;
                            String libraryVersion = clientImpl.b;
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = flowParams.e;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }

                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b);
                            }

                            if (!TextUtils.isEmpty(flowParams.d)) {
                                bundle.putString("obfuscatedProfileId", flowParams.d);
                            }

                            if (flowParams.g) {
                                bundle.putBoolean("vr", true);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }

                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putString("oldSkuPurchaseToken", flowParams.c);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }

                            if (supportsPendingApi && pendingPurchasesEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }

                            ArrayList<String> detailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            int skuCount = skus.size();
                            boolean hasOfferIdToken = false;
                            boolean hasOfferId = false;
                            boolean hasOfferType = false;
                            boolean hasDocId = false;

                            for (int i = 0; i < skuCount; i++) {
                                SkuDetails sku = skus.get(i);

                                if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                    detailsTokens.add(sku.b.optString("skuDetailsToken"));
                                }

                                String originalJson = sku.a;
                                String offerIdToken = "";
                                try {
                                    offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                } catch (JSONException e) {}

                                String offerId = sku.b.optString("offer_id");
                                int offerType = sku.b.optInt("offer_type");
                                String docId = sku.b.optString("serializedDocid");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferType |= offerType != 0;
                                hasDocId |= !TextUtils.isEmpty(docId);
                                serializedDocIds.add(docId);
                            }

                            if (!detailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                            }

                            if (hasOfferIdToken) {
                                if (!clientImpl.n) {
                                    result = r.h;
                                    break failure;
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }

                            if (hasOfferId) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }

                            if (hasOfferType) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }

                            if (hasDocId) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }

                            boolean hasSkuPackage;
                            if (!TextUtils.isEmpty(firstSku.c())) {
                                bundle.putString("skuPackageName", firstSku.c());
                                hasSkuPackage = true;
                            } else {
                                hasSkuPackage = false;
                            }

                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }

                            if (skus.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                for (int i = 1; i < skus.size(); i++) {
                                    additionalSkus.add(skus.get(i).a());
                                    additionalSkuTypes.add(skus.get(i).b());
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }

                            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", proxyPackage);
                                try {
                                    bundle.putString("proxyPackageVersion",
                                            clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }

                            int apiVersion;
                            if (clientImpl.o && hasSkuPackage) {
                                apiVersion = 15;
                            } else if (clientImpl.l) {
                                apiVersion = 9;
                            } else {
                                apiVersion = flowParams.g ? 7 : 6;
                            }
                            d0 buyIntentCall = new d0(clientImpl, apiVersion, firstSku, skuType, flowParams, bundle);
                            handler = clientImpl.c;
                            callable = buyIntentCall;
                        } else {
                            x buyIntentCall = new x(clientImpl, firstSku, skuType);
                            handler = clientImpl.c;
                            callable = buyIntentCall;
                        }

                        Future future = clientImpl.e(callable, 5000L, null, handler);
                        try {
                            Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = a_2.a(buyBundle, "BillingClient");
                            a_2.e(buyBundle, "BillingClient");
                            if (responseCode != 0) {
                                a_2.g("BillingClient", new StringBuilder(52)
                                        .append("Unable to buy item, Error response code: ").append(responseCode).toString());

                                BillingResult errorResult = new BillingResult();
                                errorResult.a = responseCode;
                                clientImpl.c(errorResult);
                                return;
                            }
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException e) {
                            a_2.g("BillingClient", new StringBuilder(String.valueOf(skuNames).length() + 68)
                                    .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                    .append("; try to reconnect").toString());
                            result = r.m;
                            break failure;
                        } catch (Exception e) {
                            a_2.g("BillingClient", new StringBuilder(String.valueOf(skuNames).length() + 69)
                                    .append("Exception while launching billing flow: ; for sku: ").append(skuNames)
                                    .append("; try to reconnect").toString());
                            break launchError;
                        }
                        return;
                    }
                }
                result = r.l;
            }
            clientImpl.c(result);
        } else {
            Toast.makeText(activity, "Try again after any times", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        if (billingResult.a == 0 && purchaseList != null) {
            BillingClient c1 = this.billingClient;
            this.processPurchases(c1, purchaseList);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.a == 0) {
            BillingClient c1 = this.billingClient;

            List<String> list = new ArrayList<>(AdKeys.removeAdsKeys);

            // query the in-app SKU details
            BillingResult result;
            BillingClientImpl clientImpl = (BillingClientImpl) c1;
            if (!clientImpl.a()) {
                result = r.l;
                onSkuDetailsResponse(result, null);
            } else if (TextUtils.isEmpty("inapp")) {
                a_2.g("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = r.f;
                onSkuDetailsResponse(result, null);
            } else {
                ArrayList<s> skuItems = new ArrayList<>();
                for (String sku : list) {
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuItems.add(new s(sku));
                }

                if (clientImpl.e(new y(clientImpl, "inapp", skuItems, this), 30000L, new b0(this), clientImpl.b()) == null) {
                    result = clientImpl.d();
                    onSkuDetailsResponse(result, null);
                }
            }

            // query the purchases the user already owns
            c1 = this.billingClient;
            RemoveAdsListener purchasesListener = new RemoveAdsListener(this);
            BillingClientImpl purchasesClientImpl = (BillingClientImpl) c1;
            BillingResult purchasesResult;
            if (!purchasesClientImpl.a()) {
                purchasesResult = r.l;
            } else if (TextUtils.isEmpty("inapp")) {
                a_2.g("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = r.f;
            } else {
                if (purchasesClientImpl.e(new m_2(purchasesClientImpl, "inapp", purchasesListener), 30000L,
                        new a0(purchasesListener), purchasesClientImpl.b()) != null) {
                    return;
                }
                purchasesResult = purchasesClientImpl.d();
            }
            purchasesListener.a(purchasesResult, k_2.m());
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.a == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {

            for (Iterator<SkuDetails> iterator = skuDetailsList.iterator(); iterator.hasNext(); this.skuDetailsList.add(iterator.next())) {
            }

            if (this.skuDetailsList.size() > 0) {
                this.binding.textPolicyVip.setText("Only with " +
                        this.skuDetailsList.get(0).b.optString("price"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        u.b();
        boolean isFinished = isFinish;
        finish();
        if (!isFinished) {
            startActivity(new Intent(this, SplashActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BillingClient client = billingClient;
        if (client != null) {
            // end the billing connection
            BillingClientImpl clientImpl = (BillingClientImpl) client;
            try {
                clientImpl.d.a();
                if (clientImpl.g != null) {
                    q connection = clientImpl.g;
                    synchronized (connection.a) {
                        connection.c_3 = null;
                        connection.b = true;
                    }
                }

                if (clientImpl.g != null && clientImpl.f_4 != null) {
                    a_2.f("BillingClient", "Unbinding from service.");
                    clientImpl.e.unbindService(clientImpl.g);
                    clientImpl.g = null;
                }

                clientImpl.f_4 = null;
                ExecutorService executor = clientImpl.r_2;
                if (executor != null) {
                    executor.shutdownNow();
                    clientImpl.r_2 = null;
                }
            } catch (Exception e) {
                String message = String.valueOf(e);
                a_2.g("BillingClient", new StringBuilder(message.length() + 48)
                        .append("There was an exception while ending connection: ").append(message).toString());
            } finally {
                clientImpl.a = 3;
            }
        }
    }

    public static final void onBackButtonClick(RemoveAdsActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onBillingServiceDisconnected() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Bundle bundle = this.getIntent().getExtras();
            isFinish = bundle.getBoolean("isFinish", false);
        } catch (NullPointerException e) {}

        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_remove_ads);

        this.binding = (VipDialogBinding) viewDataBinding;

        try {
            this.startBillingConnection();
        } catch (RuntimeException e) {}

        this.binding.icClose.setOnClickListener(view ->
                onBackButtonClick(this, view));

        this.binding.btnPremium.setOnClickListener(view ->
                launchBillingFlow(this, view));
    }

}
