package app.ui.home

import com.solrivex.develop.timer.ui.home.HomeViewModel
import com.solrivex.develop.timer.ui.home.HomeViewModel.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The fragment answers StartPractice by opening PracticeActivity.
 */
suspend fun onClickPractice(viewModel: HomeViewModel) {
  viewModel.actions.send(Action.StartPractice)
}

/**
 * The block HomeBinding launches for the Start button. completion is unused: it is the slot the
 * compiled suspend lambda had.
 */
class OnClickPracticeJob(private val viewModel: HomeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onClickPractice(viewModel)
}
