package app.ui.home

import com.solrivex.develop.timer.ui.home.HomeViewModel
import com.solrivex.develop.timer.ui.home.HomeViewModel.Action

/**
 * The fragment answers Stop by opening PracticeActivity.
 */
suspend fun onClickPractice(viewModel: HomeViewModel) {
  viewModel.actions.send(Action.Stop)
}
