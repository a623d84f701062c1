/*
 * Feeds hand-built remove-ads purchases to RemoveAdsActivity.processPurchases and checks three
 * results: the IS_REMOVE_ADS flag in the TIMER preferences, whether the activity finishes, and
 * whether the billing client lists the owned purchase as acknowledged. Each test gets a newly
 * connected client from connect(), buys through buyAndProcess, and reads the results only after
 * idling the main looper. reset() clears the billing state so that purchases do not carry over
 * between tests.
 */
package com.solrivex.develop.timer.ui

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** PurchaseProcessor as written, fed by the billing stand-in: it unlocks before its check, and the key the code names never verifies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveAdsPurchaseTest {
    /**
     * The activity is constructed but never created, so the tests call processPurchases and read
     * preferences directly instead of going through its screen.
     */
    private val activity = Robolectric.buildActivity(RemoveAdsActivity::class.java).get()
    private lateinit var client: BillingClient

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun connect() {
        // The billing state is reset before each test as well as after, so every test starts from
        // the same state.
        BillingClient.resetForTest()
        client = BillingClient.newBuilder(activity).setListener { _, _ -> }.enablePendingPurchases().build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
        // Idling runs whatever startConnection posted to the main looper before any test starts.
        idle()
    }

    @After
    fun reset() = BillingClient.resetForTest()

    /** Buys remove-ads through the stand-in (a test's own call) and runs the app's processing of it. */
    private fun buyAndProcess(rawState: Int, signature: String) {
        // The test names treat rawState 1 as a bought purchase and 4 as a pending one.
        val json = JSONObject().put("productId", "key_remove_ads").put("purchaseState", rawState)
            .put("purchaseToken", "token-1").put("acknowledged", false)
        val purchase = Purchase(json.toString(), signature)
        BillingClient.simulatePurchaseForTest(purchase)
        // join waits for the job that processPurchases returns. The idle after it runs work that
        // job queued on the main looper before the assertions read any state.
        runBlocking { activity.processPurchases(client, listOf(purchase)).join() }
        idle()
    }

    private fun removeAdsFlag() = activity.getSharedPreferences("TIMER", 0).getBoolean("IS_REMOVE_ADS", false)

    private fun ownedAcknowledged(): List<Boolean> {
        var owned = emptyList<Boolean>()
        // owned stays empty unless the callback has run by the time idle() returns.
        client.queryPurchasesAsync("inapp") { _, list -> owned = list.map { it.isAcknowledged } }
        idle()
        return owned
    }

    @Test
    fun aPurchaseRemovesAds_butTheSignatureCheckStopsItsAcknowledge() {
        buyAndProcess(rawState = 1, signature = "c2lnbmF0dXJl")
        assertTrue(removeAdsFlag())
        assertTrue(activity.isFinishing)
        // With a non-empty signature, the ads are removed and the screen finishes, but the
        // purchase stays unacknowledged.
        assertEquals(listOf(false), ownedAcknowledged())
    }

    @Test
    fun anUnsignedPurchaseSkipsTheCheckAndIsAcknowledged() {
        buyAndProcess(rawState = 1, signature = "")
        assertTrue(removeAdsFlag())
        // With an empty signature, the purchase both sets the flag and is acknowledged.
        assertEquals(listOf(true), ownedAcknowledged())
    }

    @Test
    fun aPendingPurchaseIsLeftAlone() {
        buyAndProcess(rawState = 4, signature = "")
        assertFalse(removeAdsFlag())
        // State 4 sets neither the flag nor the acknowledgement, but the purchase is still listed
        // as owned.
        assertEquals(listOf(false), ownedAcknowledged())
    }
}
