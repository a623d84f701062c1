package com.solrivex.develop.timer.ui.time

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.databinding.PickerDialogBinding
import app.ui.home.HomeFragment
import app.ui.picktime.HiltPickTimeActivity
import app.ui.picktime.PickTimeClickLambda
import app.util.binding.BindingAdapters
import app.util.click.NumberPickerUtils
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.home.HomeViewModel.Action

/**
 * Picks one workout value for Home: minutes and seconds for a time (work, rest, round reset), or a
 * number (exercises, rounds). Which value is taken from HomeFragment.lastState. A tap on the
 * number opens SetTimeDialog to type it; Done finishes with RESULT_OK and the value in the int
 * extra KEY_EXTRA_TIME_RESULT, which MainActivity stores for Home.
 */
class PickTimeActivity : HiltPickTimeActivity<PickerDialogBinding>() {

    /**
     * The values Home edits, with their limits. For a time, the left picker holds minutes from
     * minLeft to maxLeft and the right one seconds; minSecond is the lowest seconds at 0 minutes,
     * and at maxLeft minutes the seconds are 0. For a count, only the left picker shows.
     */
    enum class PickDate(
        val event: Action,
        val isPickTime: Boolean,
        val minLeft: Int,
        val maxLeft: Int,
        val minSecond: Int,
        @StringRes val title: Int,
        @StringRes val unit: Int,
        @ColorRes val color: Int
    ) {
        WORK(Action.EditWork, true, 0, 90, 5, R.string.set_time_work, R.string.minutes, R.color.color_work),
        REST(Action.EditRest, true, 0, 30, 1, R.string.set_time_rest, R.string.minutes, R.color.color_rest),
        EXERCISES(Action.EditExercises, false, 1, 50, 0, R.string.set_exercises, R.string.exercises, R.color.color_exercise),
        ROUNDS(Action.EditRounds, false, 1, 50, 0, R.string.set_rounds, R.string.rounds, R.color.color_rounds),
        ROUND_RESET(Action.EditRoundReset, true, 0, 30, 10, R.string.set_time_round_reset, R.string.minutes, R.color.color_round_reset)
    }

    private val viewModel by viewModels<PickTimeViewModel>()
    private lateinit var pickDate: PickDate

    override fun getLayoutId(): Int = R.layout.dialog_pick_number

    override fun initViews() {
        if (viewModel.pickedValue < 0) viewModel.pickedValue = intent.getIntExtra(KEY_EXTRA_TIME_VALUE, 0)
        // lastState is only ever set to one of the five values that have a PickDate.
        setupPickers(findPickDate()!!)
        updateUnitLabel()
        updatePickerRange(binding.pickerValue1.value, true)

        binding.pickerValue1.setOnValueChangedListener { _, _, newValue -> updatePickerRange(newValue, false) }
        binding.pickerValue2.setOnValueChangedListener { _, _, _ -> onValuePicked() }
        BindingAdapters.setOnSingleClick(binding.tvDisplayNumber) { PickTimeClickLambda(this).invoke(it) }
        binding.tvDone.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(KEY_EXTRA_TIME_RESULT, pickedSeconds(this)))
            finish()
        }
    }

    /** The entry for the value Home opened this screen for; null for an action that edits none. */
    fun findPickDate(): PickDate? = PickDate.values().firstOrNull { it.event == HomeFragment.lastState }

    /** Styles the screen for pickDate and sets the left picker's range and value from pickedValue. */
    fun setupPickers(pickDate: PickDate) {
        this.pickDate = pickDate
        val value = viewModel.pickedValue
        binding.tvTitle.setText(pickDate.title)
        binding.vBackground.setBackgroundColor(ContextCompat.getColor(this, pickDate.color))
        binding.tvDone.setTextColor(ContextCompat.getColor(this, pickDate.color))
        val left = if (pickDate.isPickTime) value / 60 else value
        NumberPickerUtils.setupNumberPicker(binding.pickerValue1, pickDate.minLeft, pickDate.maxLeft,
            left.coerceIn(pickDate.minLeft, pickDate.maxLeft).toFloat())
        binding.llParentPicker2.visibility = if (pickDate.isPickTime) View.VISIBLE else View.GONE
    }

    /** Shows the unit of the left picker and the picked value above the pickers. */
    fun updateUnitLabel() {
        binding.tvDesLeft.setText(pickDate.unit)
        val value = pickedSeconds(this)
        binding.tvDisplayNumber.text =
            if (pickDate.isPickTime) BindingAdapters.formatMinutesSeconds(value) else value.toString()
    }

    /**
     * Fits the seconds picker to the minutes in the left picker: from minSecond at 0 minutes, only
     * 0 at maxLeft minutes, else 0 to 59. With fromValue the seconds are taken from pickedValue,
     * otherwise the current seconds are kept within the new range.
     */
    fun updatePickerRange(minutes: Int, fromValue: Boolean) {
        if (pickDate.isPickTime) {
            val min = if (minutes == 0) pickDate.minSecond else 0
            val max = if (minutes >= pickDate.maxLeft) 0 else 59
            val seconds = if (fromValue) viewModel.pickedValue % 60 else binding.pickerValue2.value
            NumberPickerUtils.setupNumberPicker(binding.pickerValue2, min, max, seconds.coerceIn(min, max).toFloat())
        }
        onValuePicked()
    }

    private fun onValuePicked() {
        viewModel.pickedValue = pickedSeconds(this)
        updateUnitLabel()
    }

    companion object {
        const val KEY_EXTRA_TIME_RESULT = "KEY_EXTRA_TIME_RESULT"
        const val KEY_EXTRA_TIME_VALUE = "KEY_EXTRA_TIME_VALUE"

        /** Opens the screen with value (seconds or a count) preselected. */
        @JvmStatic
        fun createIntent(context: Context, value: Int): Intent =
            Intent(context, PickTimeActivity::class.java).putExtra(KEY_EXTRA_TIME_VALUE, value)

        @JvmStatic
        fun currentPickDate(activity: PickTimeActivity): PickDate = activity.pickDate

        /** The value in the pickers: minutes * 60 + seconds for a time, the left picker for a count. */
        @JvmStatic
        fun pickedSeconds(activity: PickTimeActivity): Int {
            val binding = activity.binding
            return if (activity.pickDate.isPickTime) binding.pickerValue1.value * 60 + binding.pickerValue2.value
            else binding.pickerValue1.value
        }

        @JvmStatic
        fun viewModelOf(activity: PickTimeActivity): PickTimeViewModel = activity.viewModel
    }
}
