/*
 * Builds a HomeViewModel over a cleared DataStore and an in-memory Room database, and collects its
 * actionsFlow into a list from setUp onward. It checks that setTotalTime stores each picked value
 * under the key its Action names and recomputes totalTime. It also checks that openSetting and
 * OnClickPracticeJob emit the expected actions, and that the sound card cycles the stored sound
 * without emitting anything.
 */
package app.ui.home

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.data.repository.RecordRepository
import app.data.store.DataStoreHelper
import app.data.store.DataStoreHelperKt
import com.solrivex.develop.timer.data.db.AppDatabase
import com.solrivex.develop.timer.ui.home.HomeViewModel
import com.solrivex.develop.timer.ui.home.HomeViewModel.Action
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = DataStoreHelper(context)
    private lateinit var vm: HomeViewModel
    private val actions = mutableListOf<Action>()

    @Before
    fun setUp() {
        runBlocking { DataStoreHelperKt.getDataStore(context).edit { it.clear() } }
        // An in-memory database keeps each test's records separate.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        vm = HomeViewModel(context, store, RecordRepository(db.historyDao()))
        // The collector runs in viewModelScope on the main looper, so actions reach the list only
        // while settle drains that looper.
        vm.viewModelScope.launch { vm.actionsFlow.collect { actions += it } }
    }

    private fun settle(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun pickedValuesGoUnderTheirOwnKeyAndTheTotalIsRecounted() {
        val job = vm.viewModelScope.launch {
            vm.setTotalTime(Action.EditWork, 30)
            vm.setTotalTime(Action.EditRest, 10)
            vm.setTotalTime(Action.EditExercises, 3)
            vm.setTotalTime(Action.EditRounds, 2)
            vm.setTotalTime(Action.EditRoundReset, 15)
            // The value 99 under StartPractice appears in none of the values read back, and sound
            // stays at its default of 1.
            vm.setTotalTime(Action.StartPractice, 99)
        }
        // 2 rounds * (3 * 30 work + 2 * 10 rest) + 1 * 15 round reset.
        settle { job.isCompleted && vm.totalTime.get() == 235 }
        assertEquals(235, vm.totalTime.get())
        assertEquals(listOf(30, 10, 3, 2, 15, 1), runBlocking {
            listOf(store.workFlow, store.restFlow, store.exerciseFlow, store.roundsFlow, store.roundResetFlow,
                store.soundFlow).map { it.first() }
        })
    }

    @Test
    fun cardsAndStartSendTheirActionsAndTheSoundCardStepsTheSound() {
        (0..4).forEach { vm.openSetting(it) }
        vm.viewModelScope.launch(block = OnClickPracticeJob(vm, null))
        settle { actions.size == 6 }
        assertEquals(listOf(Action.EditWork, Action.EditRest, Action.EditExercises, Action.EditRounds, Action.EditRoundReset, Action.StartPractice), actions)

        // Card 5 steps the stored sound from 1 to 2, 0 and back to 1. It emits no action, so the
        // list still holds six.
        val sounds = (1..3).map {
            val job = vm.openSetting(5)
            settle { job.isCompleted }
            runBlocking { store.soundFlow.first() }
        }
        assertEquals(listOf(2, 0, 1), sounds)
        assertEquals(6, actions.size)
    }
}
