/*
 * Opens CompletedActivity with the voice extra against stored interval settings. It checks that
 * the screen plays the well-done sound and shows the workout totals. It also checks that both
 * buttons finish the screen, with history setting DialogFlags.openHistoryTab to true and home
 * setting it to false. settle drains the main looper up to 300 times, sleeping 10 ms between
 * attempts, until its condition holds, because the totals arrive asynchronously.
 */
package app.completed

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.data.store.DataStoreHelper
import app.data.store.DataStoreHelperKt
import app.databinding.CompletedBindingImpl
import com.solrivex.develop.timer.ui.completed.CompletedActivity
import com.solrivex.develop.timer.util.DialogFlags
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Needs the integrated app (Hilt component, data binding mapper, manifest).
@RunWith(RobolectricTestRunner::class)
class CompletedScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun settle(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun open(): CompletedActivity {
        // KEY_EXTRA_VOICE set to true makes the screen pick a sound, which is why audioUri is
        // expected to be non-null.
        val intent = Intent(context, CompletedActivity::class.java).putExtra("KEY_EXTRA_VOICE", true)
        return Robolectric.buildActivity(CompletedActivity::class.java, intent).setup().get()
    }

    @Test
    fun playsTheSoundShowsTheTotalsAndItsButtonsPickTheMainTab() {
        runBlocking {
            DataStoreHelperKt.getDataStore(context).edit {
                // Clearing first removes leftovers, so only the five keys below shape the totals.
                it.clear()
                it[DataStoreHelper.workKey] = 20; it[DataStoreHelper.restKey] = 10
                it[DataStoreHelper.exerciseKey] = 2; it[DataStoreHelper.roundsKey] = 2
                it[DataStoreHelper.roundResetKey] = 15
            }
        }
        val activity = open()
        val b = activity.binding as CompletedBindingImpl
        // The URI's last segment is a resource id; comparing its entry name avoids depending on
        // generated id numbers.
        assertEquals("ex_well_done", context.resources.getResourceEntryName(activity.audioUri!!.lastPathSegment!!.toInt()))
        // 2 rounds × (2 × 20 + 10) + 15 = 115 seconds, shown as "01:55".
        settle { b.totalValueText.text.toString() == "01:55" }
        // 2 rounds of 2 exercises give 4.
        assertEquals(listOf("4", "exercises", "01:55"), listOf(b.exerciseValueText, b.exerciseLabelText, b.totalValueText).map { it.text.toString() })
        b.goHistoryText.performClick()
        settle { activity.isFinishing }
        assertEquals(true, DialogFlags.openHistoryTab)
        // A second screen is opened because the first one has finished.
        val home = open()
        (home.binding as CompletedBindingImpl).goHomeText.performClick()
        settle { home.isFinishing }
        assertTrue(DialogFlags.openHistoryTab == false)
    }
}
