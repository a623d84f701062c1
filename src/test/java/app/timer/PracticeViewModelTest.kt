/*
 * Drives PracticeViewModel's phase logic without a screen. setUp takes prepare, work, rest,
 * exercises, rounds and round reset, and each nextPhase call moves to the following phase,
 * returning false once none is left. As the expected lists show, mode 0 is prepare, 1 is work, 2
 * is rest and 3 is round reset.
 */
package app.timer

import android.app.Application
import app.data.store.DataStoreHelper
import com.solrivex.develop.timer.ui.practice.PracticeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PracticeViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val vm = PracticeViewModel(context, DataStoreHelper(context))

    /** mode, exercise, round and seconds shown. */
    private fun shown() = listOf(vm.mode.get(), vm.step.get(), vm.round.get(), vm.progress.get())

    @Test
    fun phasesRunPrepareThenWorkAndRestPerExerciseWithRoundResetBetweenRounds() {
        // prepare 10, work 20, rest 10, 2 exercises, 2 rounds, round reset 15
        vm.setUp(10, 20, 10, 2, 2, 15)
        // Holds the first phase plus one entry for each nextPhase call that succeeds.
        val seen = mutableListOf(shown())
        while (vm.nextPhase()) seen += shown()
        assertEquals(
            listOf(
                listOf(0, 1, 1, 10), listOf(1, 1, 1, 20), listOf(2, 1, 1, 10), listOf(1, 2, 1, 20),
                listOf(3, 2, 1, 15), listOf(1, 1, 2, 20), listOf(2, 1, 2, 10), listOf(1, 2, 2, 20)
            ), seen
        )
        assertEquals(listOf(2, 2), listOf(vm.stepTotal.get(), vm.roundTotal.get()))
    }

    @Test
    fun zeroSecondRestIsPassedOverAndOneExerciseOneRoundEndsAfterWork() {
        // With rest 0, 2 exercises and 1 round, the phases run prepare, work 1, then work 2
        // straight away. With one round there is no round reset, so nothing follows the last work
        // phase.
        vm.setUp(5, 30, 0, 2, 1, 10)
        vm.nextPhase()
        vm.nextPhase()
        assertEquals(listOf(1, 2, 1, 30), shown())
        assertFalse(vm.nextPhase())
    }
}
