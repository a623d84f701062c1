/*
 * Starts the initial-setting routine and, in a second coroutine, watches the view model's state.
 * On Ready it opens MainActivity and finishes, so Back from the main screen does not return to the
 * splash. Both coroutines run in lifecycleScope and end with the activity.
 */
package com.solrivex.develop.timer.ui.splash

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SplashBinding
import app.splash.init.HiltSplashActivity
import app.splash.init.SplashInitialSettingRoutine
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.main.MainActivity

/**
 * The launcher: shows the splash until the view model sends Ready, then opens the main screen.
 */
class SplashActivity : HiltSplashActivity<SplashBinding>() {
    private val viewModel: SplashViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initViews() {
        lifecycleScope.launchWhenCreated { SplashInitialSettingRoutine(viewModel)() }
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect {
                // Any other state leaves the splash on screen.
                if (it is SplashViewModel.SplashState.Ready) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            }
        }
    }
}
