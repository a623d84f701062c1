/*
 * Backs the home screen's workout setup. Each setting is exposed from its DataStore flow as
 * LiveData, and the total workout length is computed into an observable int, starting at creation.
 * Taps on setting cards become edit actions sent through a channel, so the screen can open a
 * picker. The sound card is the exception and edits the stored sound setting directly. Picked
 * values return through setTotalTime.
 */
package com.solrivex.develop.timer.ui.home

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.data.repository.RecordRepository
import app.data.store.DataStoreHelper
import app.data.store.getDataStore
import app.ui.home.setTotalTimeFromPicker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class HomeViewModel(context: Context, val store: DataStoreHelper, val historyDb: RecordRepository) : BaseViewModel() {

    sealed class Action {
        object EditWork: Action()
        object EditRest: Action()
        object EditExercises: Action()
        object EditRounds: Action()
        object EditRoundReset: Action()
        object StartPractice: Action()
    }

    val actions = Channel<Action>()
    val actionsFlow = actions.receiveAsFlow()

    @JvmField val workTime = store.workFlow.asLiveData()
    @JvmField val restTime = store.restFlow.asLiveData()
    @JvmField val exerciseCount = store.exerciseFlow.asLiveData()
    @JvmField val roundCount = store.roundsFlow.asLiveData()
    @JvmField val roundResetTime = store.roundResetFlow.asLiveData()
    @JvmField val soundType = store.soundFlow.asLiveData()

    @JvmField
    val totalTime = ObservableInt(0)
    @JvmField val isDayFull = ObservableBoolean(false)

    init {
        getTotalTimeLaunch()
    }

    // Total length: per round the work of all exercises plus the rests between them,
    // times the rounds, plus the reset pauses between rounds.
    fun getTotalTimeLaunch() = viewModelScope.launch {
        // Each flow is read once with first(), so the total reflects the stored values at call
        // time and does not follow later changes on its own. count and totalRounds read the same
        // flows again. Example: 3 rounds, work 20, 4 exercises, rest 10 and reset 60 give 3 × (80
        // + 3 × 10) = 330, plus 2 × 60, for a total of 450.
        val rounds = store.roundsFlow.first()
        val work = store.workFlow.first()
        val exercises = store.exerciseFlow.first()
        val workPerRound = exercises * work
        val restTime = store.restFlow.first()
        val count = store.exerciseFlow.first()
        val allRounds = rounds * ((workPerRound + (count - 1) * restTime))
        val totalRounds = store.roundsFlow.first()
        val reset = store.roundResetFlow.first()
        totalTime.set(allRounds + (totalRounds - 1) * reset)
    }

    /**
     * type is the index of the setting card. Values 0 to 4 send the matching edit action, 5 steps
     * the sound setting in place, and any other value does nothing.
     */
    fun openSetting(type: Int) = viewModelScope.launch {
        when(type) {
            0 -> actions.send(Action.EditWork)
            1 -> actions.send(Action.EditRest)
            2 -> actions.send(Action.EditExercises)
            3 -> actions.send(Action.EditRounds)
            4 -> actions.send(Action.EditRoundReset)
            // The sound edit is written straight to the DataStore and does not recount the total,
            // because sound plays no part in it.
            5 -> store.context.getDataStore().edit(store.stepSoundType())
        }
    }

    /**
     * Stores a value picked on the pick-time screen under the key of action, then recounts the
     * total.
     */
    suspend fun setTotalTime(action: Action, value: Int) = setTotalTimeFromPicker(action, this, value)
}

/**
 * The edit behind the sound card: steps the sound setting voice (1) -> beep (2) -> off (0) ->
 * voice, starting from the default 1 while it is unset.
 */
fun DataStoreHelper.stepSoundType(): suspend (MutablePreferences) -> Unit = {
    it[DataStoreHelper.soundKey] = ((it[DataStoreHelper.soundKey] ?: 1) + 1) % 3
}
