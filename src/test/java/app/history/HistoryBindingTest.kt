/*
 * Binds HistoryViewModel, backed by an in-memory database, to HistoryAdapter and to the
 * fragment_history layout, and checks what the views show and which Action values reach
 * actionsFlow. actions records every emission since construction, so the expected lists cover
 * everything the test triggered, in order. rowsHeadersAndSelection creates and binds a holder for
 * each header and row. historyScreenStates inflates the layout against a resumed owner and walks
 * through the empty state, select mode, the detail card and cancel.
 */
package app.history

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.data.model.HistoryTimer
import app.data.repository.RecordRepository
import app.data.store.DataStoreHelper
import app.databinding.HistoryBindingImpl
import app.databinding.HistoryItemBindingImpl
import app.databinding.TotalBindingImpl
import app.history.coroutine.HistoryAdapter
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.data.db.AppDatabase
import com.solrivex.develop.timer.ui.history.HistoryViewModel
import com.solrivex.develop.timer.ui.history.HistoryViewModel.Action
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val vm = HistoryViewModel(context, DataStoreHelper(context),
        RecordRepository(Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().historyDao()))
    private val actions = mutableListOf<Action>()
    /**
     * The owner is resumed so LiveData-backed binding expressions are observed and reach the
     * views.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle() = registry
    }.also { it.registry.currentState = Lifecycle.State.RESUMED }

    init {
        // The collector starts at construction, so no action is missed; it runs only when the main
        // looper is idled.
        vm.viewModelScope.launch { vm.actionsFlow.collect { actions += it } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rowsHeadersAndSelection() {
        // The fields are work 45, rest 15, exercises 4, rounds 3, round reset 0, total 270 and a
        // date of now.
        val today = HistoryTimer(45, 15, 4, 3, 0, 270, System.currentTimeMillis())
        // 216 000 000 ms is 60 hours after the epoch, which is 3 January 1970 in any zone within
        // twelve hours of UTC.
        val older = HistoryTimer(60, 20, 1, 1, 0, 80, 216_000_000L)
        val adapter = HistoryAdapter().apply {
            viewModel = vm
            // Each header is a HistoryTimer with isHeader set and the date of the group it heads.
            items += listOf(HistoryTimer(date = today.date, isHeader = true), today, HistoryTimer(date = older.date, isHeader = true), older)
        }
        val holders = (0..3).map { i ->
            adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }
        }
        assertEquals("Today", (holders[0].binding as TotalBindingImpl).totalText.text)
        assertEquals("Jan 03, 1970", (holders[2].binding as TotalBindingImpl).totalText.text)
        val row = holders[1].binding as HistoryItemBindingImpl
        // 270 s is shown as "04:30" and 45 s as "00:45"; rest is shown in plain seconds.
        assertEquals(listOf("04:30", "00:45", "15s", "4", "3"),
            listOf(row.totalText, row.workText, row.restText, row.exercisesText, row.roundsText).map { it.text.toString() })
        // The status icon stays hidden while select mode is off.
        assertEquals(View.GONE, row.statusIcon.visibility)
        // Outside select mode, tapping a row opens it as selectedItem.
        row.mboundView1.performClick()
        idle()
        assertEquals(today, vm.selectedItem.value)
        // Clearing the selection keeps the open workout out of the select-mode steps that follow.
        vm.selectedItem.value = null

        // In select mode a tapped row takes the selection; headers never count.
        vm.isSelectMode.set(true)
        row.mboundView1.performClick()
        idle()
        // In select mode a tap emits Delete, and the tapped row is the only selected item.
        assertEquals(listOf(Action.Delete), actions)
        assertEquals(listOf(today), adapter.selectedItems())
        adapter.items.forEach { it.isSelect = true }
        assertTrue(adapter.allSelected())
        // All four items are flagged, but only the 2 rows are counted, because headers are left
        // out.
        assertEquals(2, adapter.selectedCount())
    }

    @Test
    fun historyScreenStates() {
        val binding = DataBindingUtil.inflate<HistoryBindingImpl>(android.view.LayoutInflater.from(context), R.layout.fragment_history, null, false)
        binding.lifecycleOwner = owner
        binding.viewModel = vm
        vm.isEmpty.set(true)
        idle()
        // When empty, the placeholder view shows and the list is hidden.
        assertEquals(View.VISIBLE, binding.mboundView6.visibility)
        assertEquals(View.GONE, binding.recyclerView.visibility)
        binding.tvPracticeNow.performClick()

        vm.isEmpty.set(false)
        binding.btnSelectAll.performClick()
        idle()
        vm.selectedCount.set(1)
        idle()
        // One selected item reads "1 Selected", and the button still offers "Select all".
        assertEquals("1 Selected", binding.tvSelected.text)
        assertEquals("Select all", binding.btnSelectAll.text)
        assertEquals(View.VISIBLE, binding.btnUseSettings.visibility)
        binding.btnSelectAll.performClick()
        idle()
        // After the second select-all click, the button reads "Deselect all".
        assertEquals("Deselect all", binding.btnSelectAll.text)
        binding.btnUseSettings.performClick()
        binding.btnDelete.performClick()
        idle()
        // This is the whole list of actions emitted by the five clicks above, in the order they
        // were sent.
        assertEquals(listOf(Action.Load, Action.Reset, Action.Refresh, Action.Select, Action.Clear), actions)

        // The detail card of one workout, closed by its dim backdrop.
        vm.selectedItem.value = HistoryTimer(45, 15, 4, 3, 0, 270, 1_000L)
        idle()
        // A non-null selectedItem shows the detail card, which uses the same formats as the list
        // rows.
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals(listOf("04:30", "00:45", "15s", "4", "3"), listOf(binding.tvTotalTimeValue, binding.tvWorkValue,
            binding.tvRestValue, binding.tvExerciseValue, binding.tvRoundsValue).map { it.text.toString() })
        // Clicking the backdrop itself clears the selection, and the card hides.
        binding.contentLayout.performClick()
        idle()
        assertEquals(View.GONE, binding.contentLayout.visibility)

        // Cancel closes an open workout first, and only then leaves select mode.
        vm.selectedItem.value = HistoryTimer(date = 1L)
        binding.ivCancelSelect.performClick()
        idle()
        // The first cancel only closes the open workout; select mode, still on from the earlier
        // steps, stays on.
        assertTrue(vm.selectedItem.value == null && vm.isSelectMode.get())
        binding.ivCancelSelect.performClick()
        idle()
        // The second cancel leaves select mode and clears the all-selected flag, emitting Reset
        // and then Refresh.
        assertFalse(vm.isSelectMode.get() || vm.isAllSelected.get())
        assertEquals(listOf(Action.Reset, Action.Refresh), actions.takeLast(2))
    }
}
