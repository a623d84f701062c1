/*
 * Starts the app from its launcher intent and then exercises MainActivity's tabs and back button.
 * The first test waits in real time for SplashActivity to hand over to MainActivity, then prints
 * the texts on screen. The second test checks which of the four tab fragments is hidden, and that
 * back asks for a rating until the good button stores Show_rate.
 */
package com.solrivex.develop.timer.ui.main

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.alarm.RateAppDialog
import app.chart.task.ChartFragment
import app.setting.ads.SettingFragment
import app.ui.home.HomeFragment
import com.solrivex.develop.timer.BaseApplication
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts a person sees on the screen, in layout order. */
    private fun shownTexts(view: View): List<String> = when {
        // isShown is false when the view or any of its ancestors is not visible, so the whole
        // hidden subtree adds nothing.
        !view.isShown -> emptyList()
        // Blank texts are dropped, so an empty TextView adds no entry.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The README's start: the manifest's launcher with the real application, then the main screen it opens. */
    @Test
    fun splashOpensTheMainScreenAfterItsDelay() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        // the delay runs on the coroutines' own clock, so this waits in real time
        val started = System.nanoTime()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        var next: Intent? = null
        // Polls every 100 ms for up to 9 s, idling each time so that posted work runs, until the
        // splash has started an activity.
        while (next == null && System.nanoTime() - started < 9_000_000_000L) {
            Thread.sleep(100)
            idle()
            next = shadowOf(splash).nextStartedActivity
        }
        // At least 5.9 s must have passed, so a handover that comes before the splash delay fails
        // the test.
        assertTrue(System.nanoTime() - started >= 5_900_000_000L)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // 50 rounds of idling plus 20 ms of sleep, about one second in total, let the main
        // screen's queued and background work run before its fragments are read.
        repeat(50) { idle(); Thread.sleep(20) }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertFalse(home.isHidden)
        println("Main screen shows the Home tab: " + shownTexts(main.window.decorView).joinToString(" | "))
    }

    @Test
    fun tabsSwitchAndBackAsksForARatingUntilRated() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fragments = main.supportFragmentManager.fragments
        // Each tab's fragment is added up front, and switching tabs hides and shows them rather
        // than replacing them.
        assertEquals(4, fragments.size)
        assertFalse(fragments.filterIsInstance<HomeFragment>().single().isHidden)

        // the icons are laid out home, chart, history, setting
        main.binding.navIconChart.performClick()
        idle()
        assertFalse(fragments.filterIsInstance<ChartFragment>().single().isHidden)
        assertTrue(fragments.filterIsInstance<HomeFragment>().single().isHidden)
        Thread.sleep(600)
        main.binding.navIconSetting.performClick()
        idle()
        assertFalse(fragments.filterIsInstance<SettingFragment>().single().isHidden)
        // lastTab counts from 0 in the icon order home, chart, history, setting, so the setting
        // tab is 3.
        assertEquals(3, main.viewModel.lastTab)

        main.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is RateAppDialog)
        // The first back press shows the dialog instead of finishing the activity.
        assertFalse(main.isFinishing)

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_good)!!.performClick()
        // The good button stores Show_rate in the default preferences and opens the app's market
        // page.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("Show_rate", false))
        assertEquals("market://details?id=" + main.packageName, shadowOf(main).nextStartedActivity.dataString)

        // A new MainActivity sees the stored Show_rate, so back now finishes it without the
        // dialog.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }
}
