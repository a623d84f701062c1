/*
 * Saves a picked number under the store key that matches the given edit action, then recomputes
 * the total time.
 */
package app.ui.home

import app.data.store.DataStoreHelper
import com.solrivex.develop.timer.ui.home.HomeViewModel
import com.solrivex.develop.timer.ui.home.HomeViewModel.Action

/**
 * For example, state EditRest with timeInt 30 stores 30 under restKey. Any action not listed, such
 * as StartPractice, matches the empty else branch.
 */
suspend fun setTotalTimeFromPicker(state: Action, viewModel: HomeViewModel, timeInt: Int){
    when (state) {
        Action.EditWork -> viewModel.store.setTimeInt(timeInt, DataStoreHelper.workKey)
        Action.EditRest ->viewModel.store.setTimeInt(timeInt, DataStoreHelper.restKey)
        Action.EditExercises -> viewModel.store.setTimeInt(timeInt, DataStoreHelper.exerciseKey)
        Action.EditRounds -> viewModel.store.setTimeInt(timeInt, DataStoreHelper.roundsKey)
        Action.EditRoundReset -> viewModel.store.setTimeInt(timeInt, DataStoreHelper.roundResetKey)
        else -> {}
    }
    // Runs for every state, including StartPractice, which saved nothing.
    viewModel.getTotalTimeLaunch()
}
