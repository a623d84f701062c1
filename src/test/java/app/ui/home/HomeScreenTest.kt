/*
 * Covers the Home tab of MainActivity and the PickTimeActivity it opens. It checks the default
 * card texts and total, a full pick of a work time with the result fed back to Home, clamping of
 * values typed into the set-time dialog, the daily limit on the start button, and the remove-ads
 * flag. HomeFragment.lastState is shared static state: pickTime sets it before building a picker,
 * and clicking a card sets it too.
 */
package app.ui.home

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.datastore.preferences.core.edit
import app.data.model.HistoryTimer
import app.data.store.DataStoreHelperKt
import app.databinding.HomeBinding
import app.dialog.timepicker.SetTimeDialog
import app.util.binding.BindingAdapters
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.RemoveAdsActivity
import com.solrivex.develop.timer.ui.home.HomeViewModel.Action
import com.solrivex.develop.timer.ui.main.MainActivity
import com.solrivex.develop.timer.ui.practice.PracticeActivity
import com.solrivex.develop.timer.ui.time.PickTimeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun clearStore() {
        // Clears the store so each test starts from default values.
        runBlocking { DataStoreHelperKt.getDataStore(context).edit { it.clear() } }
    }

    /**
     * Runs up to 300 main-looper drains, returning as soon as done holds; after about 3 s it
     * returns silently and leaves the failure to the next assertion.
     */
    private fun settle(done: () -> Boolean = { true }) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun home(): Pair<MainActivity, HomeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Builds a fresh MainActivity; single() fails unless exactly one HomeFragment is attached.
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private fun texts(h: HomeFragment) = h.binding.run {
        // The order is work, rest, exercises, rounds, round reset, sound and total, so index 6 is
        // the total.
        listOf(tvWorkValue, tvRestValue, tvExercisesValue, tvRoundsValue, tvRoundResetValue, tvSoundType, tvTotalTimeValue).map { it.text.toString() }
    }

    private fun pickTime(action: Action, value: Int): PickTimeActivity {
        HomeFragment.lastState = action
        val pick = Robolectric.buildActivity(PickTimeActivity::class.java,
            PickTimeActivity.createIntent(context, value)).setup().get()
        settle()
        return pick
    }

    /** Taps the number, types into the set-time dialog and confirms it. */
    private fun type(pick: PickTimeActivity, left: String, right: String? = null) {
        // The number's click is throttled: let the interval pass since the last tap.
        SystemClock.sleep(BindingAdapters.CLICK_INTERVAL_MILLIS)
        // SystemClock.sleep moves Robolectric's clock, and Thread.sleep lets the same interval
        // pass on the real clock as well.
        Thread.sleep(BindingAdapters.CLICK_INTERVAL_MILLIS)
        pick.binding.tvDisplayNumber.performClick()
        settle()
        // The dialog lives in the picker's fragment manager under its own tag.
        val dialog = pick.supportFragmentManager.findFragmentByTag("SetTimeDialog") as SetTimeDialog
        dialog.binding.edtValue1.setText(left)
        // The second field is filled in only when a value is given for it.
        right?.let { dialog.binding.edtValue2.setText(it) }
        dialog.binding.tvDone.performClick()
        settle()
    }

    @Test
    fun workCardPicksAValueThatHomeStoresAndShowsWithTheNewTotal() {
        val (main, home) = home()
        settle { texts(home)[6] == "01:00" }
        // The defaults total 01:00: 1 round × 60 s work, with no rest for a single exercise and no
        // round reset for a single round.
        assertEquals(listOf("01:00", "00:20", "1", "1x", "01:00", context.getString(R.string.voice), "01:00"), texts(home))

        (home.binding as HomeBinding).layoutWork.performClick() // the first row: work
        settle()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(PickTimeActivity::class.java.name, started.intent.component!!.className)
        assertEquals(Action.EditWork, HomeFragment.lastState)

        val pick = Robolectric.buildActivity(PickTimeActivity::class.java, started.intent).setup().get()
        settle()
        // The 60 s work time shows as 1 minute and 0 seconds.
        assertEquals(listOf(1, 0), listOf(pick.binding.pickerValue1.value, pick.binding.pickerValue2.value))
        pick.binding.pickerValue2.value = 30
        pick.binding.tvDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        // Robolectric does not route the picker's result back on its own, so the result is handed
        // to main here.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(pick).resultIntent)
        // The work time becomes 90 s, and with one exercise and one round the total also reads
        // 01:30.
        settle { texts(home)[0] == "01:30" && texts(home)[6] == "01:30" }
        assertEquals("01:30", texts(home)[6])
    }

    @Test
    fun typedTimesAreClampedToTheirRange() {
        val work = pickTime(Action.EditWork, 60)
        type(work, "95")
        // Typing 95 minutes is clamped to 90 minutes, 5400 s, and the seconds picker then allows
        // only 0.
        assertEquals(5400, PickTimeActivity.pickedSeconds(work))
        assertEquals(0, work.binding.pickerValue2.maxValue)
        type(work, "00", "00")
        // Typing 00:00 is raised to the 5 s minimum.
        assertEquals(5, PickTimeActivity.pickedSeconds(work))

        val roundReset = pickTime(Action.EditRoundReset, 60)
        type(roundReset, "00", "03")
        // A round reset of 3 s is raised to 10 s.
        assertEquals(10, PickTimeActivity.pickedSeconds(roundReset))
    }

    @Test
    fun typedCountsAreClampedAndDoneReturnsThem() {
        val exercises = pickTime(Action.EditExercises, 1)
        // Count values use one picker, so the second picker is hidden.
        assertEquals(View.GONE, exercises.binding.llParentPicker2.visibility)
        type(exercises, "77")
        // Typing 77 is clamped to 50, and typing 00 becomes 1, which Done returns under
        // KEY_EXTRA_TIME_RESULT.
        assertEquals(50, exercises.binding.pickerValue1.value)
        type(exercises, "00")
        exercises.binding.tvDone.performClick()
        assertEquals(1, shadowOf(exercises).resultIntent.getIntExtra(PickTimeActivity.KEY_EXTRA_TIME_RESULT, -1))
    }

    @Test
    fun startOpensPracticeUnlessThirtyWorkoutsAreSavedToday() {
        val (main, home) = home()
        home.binding.imvStart.performClick()
        settle()
        assertEquals(PracticeActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)

        // Thirty records dated now fill the day, so the check disables start and shows tvDayFull.
        runBlocking { repeat(30) { home.viewModel.historyDb.dao.insert(HistoryTimer(date = System.currentTimeMillis())) } }
        home.checkHasFullExerciseInDay()
        settle { !home.binding.imvStart.isEnabled }
        assertFalse(home.binding.imvStart.isEnabled)
        assertEquals(View.VISIBLE, home.binding.tvDayFull.visibility)
    }

    @Test
    fun removeAdsOpensItsScreenAndTheFlagHidesBannerAndButton() {
        val (main, home) = home()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(home.binding.adView.visibility, home.binding.icRemoveAds.visibility))
        home.binding.icRemoveAds.performClick()
        assertEquals(RemoveAdsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Writes the flag with commit, so it is already on disk when the next home() builds a
        // fresh activity.
        context.getSharedPreferences("TIMER", 0).edit().putBoolean("IS_REMOVE_ADS", true).commit()
        val (_, again) = home()
        assertEquals(listOf(View.GONE, View.GONE), listOf(again.binding.adView.visibility, again.binding.icRemoveAds.visibility))
    }
}
