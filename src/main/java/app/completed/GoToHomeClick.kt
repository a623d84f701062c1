package app.completed

import com.solrivex.develop.timer.ui.completed.CompletedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Home click is expressed only as a GoHome state sent out.
 */
suspend fun CompletedViewModel.goToHomeClick() {
    mutableState.send(CompletedViewModel.CompletedState.GoHome.INSTANCE)
}

class GoToHomeClick(private val viewModel: CompletedViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.goToHomeClick()
}
