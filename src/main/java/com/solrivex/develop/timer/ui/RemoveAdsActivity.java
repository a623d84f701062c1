/*
 * Screen that sells the remove-ads in-app product through the Play Billing Library. onCreate reads
 * the isFinish extra, binds the layout and opens a billing connection. When setup succeeds, the
 * activity queries SKU details for AdKeys.removeAdsKeys, which fills skuDetailsList and the price
 * text, and it also queries the purchases the user already owns. The premium button launches the
 * purchase flow for the first SKU. Purchase updates, and handlePurchasesResult, send the purchase
 * list to processPurchases, which runs PurchaseProcessor on an IO coroutine. Back, the close icon
 * and a lost billing connection all finish the screen and, unless isFinish is set, open the splash
 * screen.
 */
package com.solrivex.develop.timer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.BillingClient;
import com.solrivex.develop.timer.R;
import com.solrivex.develop.timer.ui.splash.SplashActivity;

import app.ads.AdKeys;
import app.ui.inject.RemoveAdsListener;
import app.databinding.VipDialogBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class RemoveAdsActivity extends AppCompatActivity implements PurchasesUpdatedListener,
        SkuDetailsResponseListener, BillingClientStateListener {
    /**
     * Set in onCreate; onSkuDetailsResponse writes the price into it, so it must exist before SKU
     * details arrive.
     */
    public VipDialogBinding binding;
    /**
     * Stays false when the intent has no extras.
     */
    public boolean isFinish;
    /**
     * Null until startBillingConnection succeeds; onDestroy checks for null before ending the
     * connection.
     */
    public BillingClient billingClient;
    /**
     * Only grows as responses arrive; index 0 is the SKU that is bought and priced.
     */
    public ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

    public static final void handlePurchasesResult(RemoveAdsActivity activity, BillingResult billingResult, List purchases) {
        // Response code 0 is BillingResponseCode.OK; any other result is ignored.
        if (billingResult.getResponseCode() == 0) {
            BillingClient client = activity.billingClient;
            activity.processPurchases(client, purchases);
        }
    }

    public final void startBillingConnection() {
        // Each call builds a new client and replaces the field, and this activity receives
        // purchase updates and connection events.
        BillingClient client = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient = client;

        if (!client.isReady()) {
            // connect to the Play billing service
            client.startConnection(this);
        }
    }

    public final Job processPurchases(BillingClient playStoreBillingClient, List<? extends Purchase> purchases) {
        // Each call gets its own parent Job and a scope on the IO dispatcher, so separate batches
        // run on their own; the returned Job belongs to this run only.
        CompletableJob job = JobKt.Job(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(dispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PurchaseProcessor(purchases, this, playStoreBillingClient, null));
    }

    public static final void launchBillingFlow(RemoveAdsActivity activity, View view) {
        // The list is empty until SKU details arrive, for example when billing setup has failed,
        // so the user gets a toast instead of a flow.
        if (activity.skuDetailsList.size() > 0) {
            BillingClient client = activity.billingClient;
            // Only the first SKU can be bought, even when several keys were queried.
            SkuDetails skuDetails = activity.skuDetailsList.get(0);

            // build the flow params for the single SKU
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();

            // request the buy intent and start the purchase screen
            client.launchBillingFlow(activity, flowParams);
        } else {
            Toast.makeText(activity, "Try again after any times", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        // A null list or a non-OK result, such as a user cancel, is ignored.
        if (billingResult.getResponseCode() == 0 && purchaseList != null) {
            BillingClient c1 = this.billingClient;
            this.processPurchases(c1, purchaseList);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            BillingClient c1 = this.billingClient;

            // Copies the keys so that the request owns its own list.
            List<String> list = new ArrayList<>(AdKeys.removeAdsKeys);

            // query the in-app SKU details
            c1.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(list).setType("inapp").build(), this);

            // query the purchases the user already owns
            c1 = this.billingClient;
            // Owned purchases come back through this listener, which holds a reference to the
            // activity.
            RemoveAdsListener purchasesListener = new RemoveAdsListener(this);
            c1.queryPurchasesAsync("inapp", purchasesListener);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {

            // Appends every returned SKU; a second response appends again, so index 0 stays the
            // first SKU received.
            for (Iterator<SkuDetails> iterator = skuDetailsList.iterator(); iterator.hasNext(); this.skuDetailsList.add(iterator.next())) {
            }

            if (this.skuDetailsList.size() > 0) {
                // The price is the string as Play formats it, including currency.
                this.binding.textPolicyVip.setText("Only with " +
                        this.skuDetailsList.get(0).getPrice());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is read before finish, and the splash screen opens only when the flag was
        // false.
        boolean isFinished = isFinish;
        finish();
        if (!isFinished) {
            startActivity(new Intent(this, SplashActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // The billing connection is ended after the superclass teardown, so no further billing
        // callbacks reach this instance.
        super.onDestroy();

        BillingClient client = billingClient;
        if (client != null) {
            // end the billing connection
            client.endConnection();
        }
    }

    public static final void onBackButtonClick(RemoveAdsActivity activity, View view) {
        // Sends the close icon through the same path as the back button.
        activity.onBackPressed();
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A lost connection closes the screen instead of reconnecting.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Bundle bundle = this.getIntent().getExtras();
            // Missing extras make the bundle null, and the caught NullPointerException leaves
            // isFinish false.
            isFinish = bundle.getBoolean("isFinish", false);
        } catch (NullPointerException e) {}

        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_remove_ads);

        // The layout must produce a VipDialogBinding; otherwise this cast throws
        // ClassCastException.
        this.binding = (VipDialogBinding) viewDataBinding;

        try {
            // A failure here leaves billingClient unset and the SKU list empty, so the buy button
            // only shows its toast.
            this.startBillingConnection();
        } catch (RuntimeException e) {}

        this.binding.icClose.setOnClickListener(view ->
                onBackButtonClick(this, view));

        this.binding.btnPremium.setOnClickListener(view ->
                launchBillingFlow(this, view));
    }

}
