/*
 * Checks how InterstitialAdHelper handles its shared ad slot under Robolectric. The remove-ads
 * flag in the "TIMER" shared preferences decides whether loadAd touches the slot, and the dismiss
 * callback empties the slot and runs the action waiting behind the ad. Each test puts a HeldAd in
 * the slot, calls into the helper, drains the main looper so posted work runs, and then inspects
 * the slot. clear empties the slot after every test so no ad carries over into the next one.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialAdHelperTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()

    /** An ad as a loaded one would be; the stand-in itself never loads any. */
    private class HeldAd : InterstitialAd() {
        // The callback is kept in a field so the getter returns exactly what the helper set.
        var callback: FullScreenContentCallback? = null
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun getFullScreenContentCallback() = callback
        // show does nothing, so no screen opens during the test.
        override fun show(activity: Activity) {}
    }

    /**
     * commit writes synchronously, so the flag is stored before loadAd reads it.
     */
    private fun removeAds(removed: Boolean) =
        activity.getSharedPreferences("TIMER", 0).edit().putBoolean("IS_REMOVE_ADS", removed).commit()

    @After
    fun clear() {
        InterstitialAdHelper.interstitialAd = null
    }

    @Test
    fun withAdsOn_aLoadThatBringsNoAdClearsTheSharedAd() {
        removeAds(false)
        InterstitialAdHelper.interstitialAd = HeldAd()
        InterstitialAdHelper.loadAd(activity)
        // The load's result is posted to the main looper, so the slot changes only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        // With ads on, a load that brings no ad leaves the slot empty, even though it was filled
        // before the call.
        assertNull(InterstitialAdHelper.interstitialAd)
    }

    @Test
    fun withAdsRemoved_nothingIsLoaded() {
        removeAds(true)
        val held = HeldAd()
        InterstitialAdHelper.interstitialAd = held
        InterstitialAdHelper.loadAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame shows the helper left the very same instance in place and never replaced or
        // cleared it.
        assertSame(held, InterstitialAdHelper.interstitialAd)
    }

    @Test
    fun aDismissedAd_isClearedAndTheWaitingActionRuns() {
        removeAds(false)
        var handedOn = 0
        InterstitialAdHelper.interstitialAd = HeldAd()
        // handedOn counts how many times the waiting action runs; dismissing must run it exactly
        // once.
        AdDismissCallback({ handedOn++ }, activity).onAdDismissedFullScreenContent()
        assertNull(InterstitialAdHelper.interstitialAd)
        assertEquals(1, handedOn)
    }
}
