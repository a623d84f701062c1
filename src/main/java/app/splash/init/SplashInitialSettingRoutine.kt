/*
 * Waits six seconds, then sends the ready state through the splash view model's mutableState.
 */
package app.splash.init

import com.solrivex.develop.timer.ui.splash.SplashViewModel
import kotlinx.coroutines.delay

class SplashInitialSettingRoutine(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {
        delay(6000L)
        viewModel.mutableState.send(SplashViewModel.SplashState.Ready.INSTANCE)
    }
}
