/*
 * Drives RemoveAdsActivity through its views: the price text shown after billing setup, the
 * purchase button, a purchase delivered by the test, and leaving the screen through close or back.
 * open() takes the activity through setup() and adds the isFinish extra when fromHome is true.
 * That extra decides whether leaving only finishes the screen or also starts SplashActivity.
 * reset() clears the billing state after each test.
 */
package com.solrivex.develop.timer.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.solrivex.develop.timer.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The remove-ads screen with the billing stand-in: unpaid, a purchase only from the test's own call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveAdsScreenTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(fromHome: Boolean): RemoveAdsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoveAdsActivity::class.java)
        if (fromHome) intent.putExtra("isFinish", true)
        return Robolectric.buildActivity(RemoveAdsActivity::class.java, intent).setup().get()
    }

    @After
    fun reset() = BillingClient.resetForTest()

    @Test
    fun showsThePrice_theButtonStartsTheFlow_andATestPurchaseRemovesAds() {
        val screen = open(fromHome = true)
        idle()
        // The expected text is "Only with " followed by the price that the billing client reports.
        val unpaid = "Only with " + BillingClient.PLACEHOLDER_PRICE
        assertEquals(unpaid, screen.binding.textPolicyVip.text.toString())
        screen.binding.btnPremium.performClick()
        assertNull(ShadowToast.getLatestToast()) // the flow was launched, not "Try again"
        BillingClient.simulatePurchaseForTest(Purchase(
            """{"productId":"key_remove_ads","purchaseToken":"t","acknowledged":false}""", "c2lnbmF0dXJl"))
        idle()
        Thread.sleep(300) // PurchaseProcessor runs on the IO dispatcher
        // This second idle runs main-thread work that was queued while the test slept, before the
        // flag and the finish are checked.
        idle()
        assertTrue(screen.getSharedPreferences("TIMER", 0).getBoolean("IS_REMOVE_ADS", false))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun closeAndBackLeaveTheScreen_toTheSplashWhenNotOpenedFromHome() {
        val fromHome = open(fromHome = true)
        fromHome.binding.icClose.performClick()
        assertTrue(fromHome.isFinishing)
        // Opened from home, close finishes the screen and starts no other activity.
        assertNull(shadowOf(fromHome).nextStartedActivity)

        val elsewhere = open(fromHome = false)
        elsewhere.onBackPressed()
        assertTrue(elsewhere.isFinishing)
        // Without the extra, back finishes the screen and starts SplashActivity in its place.
        assertEquals(SplashActivity::class.java.name, shadowOf(elsewhere).nextStartedActivity.component!!.className)
    }
}
