/*
 * Runs PracticeActivity end to end with settings written straight into the DataStore. It advances
 * the main looper's clock second by second to check the phase sequence, the cue sounds for each
 * sound setting, pause, auto-pause when the activity pauses, skip, and close. start writes the
 * store, tears down any earlier activity, builds a new one and waits for the view model to report
 * running. Cues are read from activity.pendingPlayback, which is cleared before each simulated
 * second.
 */
package app.timer

import android.app.Activity
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.data.store.DataStoreHelper
import app.data.store.DataStoreHelperKt
import app.databinding.PracticeBindingImpl
import com.solrivex.develop.timer.ui.completed.CompletedActivity
import com.solrivex.develop.timer.ui.practice.PracticeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// Needs the integrated app (Hilt component, data binding mapper, manifest).
@RunWith(RobolectricTestRunner::class)
class PracticeScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<PracticeActivity>
    private val activity get() = controller.get()
    /**
     * This is a getter because start can replace the controller, and with it the activity and
     * binding, partway through a test.
     */
    private val b get() = activity.binding as PracticeBindingImpl

    /** Stores work 20, rest 10, 2 exercises, 2 rounds, round reset 15, prepare 10 and starts practice. */
    private fun start(sound: Int = 1, autoPause: Boolean = false) {
        runBlocking {
            DataStoreHelperKt.getDataStore(context).edit {
                it.clear()
                it[DataStoreHelper.workKey] = 20; it[DataStoreHelper.restKey] = 10
                it[DataStoreHelper.exerciseKey] = 2; it[DataStoreHelper.roundsKey] = 2
                it[DataStoreHelper.roundResetKey] = 15; it[DataStoreHelper.prepareKey] = 10
                it[DataStoreHelper.soundKey] = sound; it[DataStoreHelper.autoPauseKey] = autoPause
            }
        }
        // A second start within one test destroys the previous activity first.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(PracticeActivity::class.java).setup()
        // Idles until the view model is running. Once it is, the remaining iterations do nothing.
        repeat(300) { if (!activity.viewModel.running) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Moves the paused looper's clock forward n seconds, running every delayed task that falls due
     * in that span.
     */
    private fun seconds(n: Int) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n.toLong()))

    private fun click(view: android.view.View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Shows the state, time left, round counter and exercise counter.
     */
    private fun shown() = "${b.stateText.text} ${b.progressText.text} ${b.roundCountText.text} ${b.setCountText.text}"

    /** The cue sounds requested in the first [n] seconds, as "second:name". */
    private fun cues(n: Int) = (1..n).mapNotNull { s ->
        activity.pendingPlayback = null
        seconds(1)
        // The cue's resource id is the Uri's last path segment, converted to its entry name.
        activity.pendingPlayback?.let { "$s:" + context.resources.getResourceEntryName(it.lastPathSegment!!.toInt()) }
    }

    @Test
    fun countsDownEveryPhaseThenOpensTheCompletedScreen() {
        start()
        val seen = mutableListOf(shown())
        seconds(5)
        // After 5 of the 10 prepare seconds the bar stands at 50.
        assertEquals(50f, b.progressBar.lastValue)
        // Records the screen only when the mode changes while the activity is not finishing. The
        // whole run lasts 10 + 2 × (20 + 10 + 20) + 15 = 125 s, which equals the 5 + 120 seconds
        // advanced.
        repeat(120) { val mode = activity.viewModel.mode.get(); seconds(1); if (mode != activity.viewModel.mode.get() && !activity.isFinishing) seen += shown() }
        assertEquals(
            listOf(
                "Get ready 00:10 1/2 1/2", "Work 00:20 1/2 1/2", "Rest 00:10 1/2 1/2", "Work 00:20 1/2 2/2",
                "Round reset 00:15 1/2 2/2", "Work 00:20 2/2 1/2", "Rest 00:10 2/2 1/2", "Work 00:20 2/2 2/2"
            ), seen
        )
        // When the last phase ends, CompletedActivity is started with KEY_EXTRA_VOICE true, this
        // activity finishes, and its result stays canceled.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CompletedActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("KEY_EXTRA_VOICE", false))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun cuesFollowTheSoundSettingAndMute() {
        start(sound = 1)
        // With a 10 s prepare and 20 s work, get_ready plays at second 5, three_two_one plays 3 s
        // before prepare ends (7) and 3 s before work ends (27), and the halfway cue plays 10 s
        // into work (20).
        assertEquals(listOf("5:get_ready", "7:three_two_one", "20:haftway_there", "27:three_two_one"), cues(30))
        click(b.soundButton)
        // After muting, nothing is requested over the next 30 seconds.
        assertEquals(emptyList<String>(), cues(30))
        start(sound = 2)
        // Sound 2 uses different cues and drops the get-ready cue.
        assertEquals(listOf("7:tit_tit_tit", "20:tach", "27:tit_tit_tit"), cues(30))
        start(sound = 0)
        assertEquals(emptyList<String>(), cues(30))
    }

    @Test
    fun pauseAutoPauseNextAndCloseWithoutSaving() {
        start(autoPause = true)
        // With auto-pause on, pausing the activity stops the countdown, so 5 seconds later it
        // still shows 00:10.
        controller.pause()
        seconds(5)
        assertEquals("00:10", b.progressText.text.toString())
        controller.resume()
        // After resuming, the timer stays still until the action button is tapped; a second tap
        // pauses it again for the next 3 seconds.
        click(b.actionRipple)
        seconds(1)
        assertEquals("00:09", b.progressText.text.toString())
        click(b.actionRipple)
        seconds(3)
        assertEquals("00:09", b.progressText.text.toString())
        click(b.skipLayout)
        // Skip ends the prepare phase and moves to work.
        assertEquals("Work 00:20", shown().substring(0, 10))
        click(b.closeButton)
        assertTrue(activity.isFinishing)
        // Close finishes the activity without starting another screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
