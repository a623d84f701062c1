/*
 * Hosts four tab screens in one container and switches between them by hiding and showing
 * fragments that MainViewModel creates and keeps. A tab change starts with
 * MainViewModel.selectTab, which updates tabIndex and sends a TabSwitched event. The collector
 * started in initViews passes that event to TabEventCollector, which calls refreshTab; refreshTab
 * shows the fragment for tabIndex and stores it as the view model's currentFragment. The activity
 * also passes OK results to the home screen, decides per tab what the back key does, and on resume
 * applies a pending tab request from DialogFlags.
 */
package com.solrivex.develop.timer.ui.main

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.solrivex.develop.timer.R
import app.databinding.MainBindingBase
import app.ui.inject.main.MainActivityBase
import com.solrivex.develop.timer.ui.history.HistoryFragment
import app.ui.home.HomeFragment
import app.alarm.RateAppDialog
import com.solrivex.develop.timer.util.DialogFlags
import kotlinx.coroutines.launch

class MainActivity : MainActivityBase<MainBindingBase>() {

    val viewModel: MainViewModel by viewModels()
    /**
     * Reads through to the view model on every access, so after refreshTab reassigns
     * viewModel.currentFragment the next read sees the new fragment.
     */
    private val currentFragment get() = viewModel.currentFragment

    override fun initViews() {
        binding.setViewModel(viewModel)

        // The view model starts with currentFragment set to homeFragment, so this branch runs
        // while no other tab has been shown yet. It adds all four fragments hidden and shows only
        // home.
        if (currentFragment == viewModel.homeFragment) {
            supportFragmentManager.beginTransaction().let { transaction ->
                transaction.add(R.id.container, viewModel.homeFragment, getString(R.string.home))
                transaction.hide(viewModel.homeFragment)
                transaction.add(R.id.container, viewModel.chartFragment, getString(R.string.chart))
                transaction.hide(viewModel.chartFragment)
                transaction.add(R.id.container, viewModel.historyFragment, getString(R.string.history))
                transaction.hide(viewModel.historyFragment)
                transaction.add(R.id.container, viewModel.settingFragment, getString(R.string.setting))
                transaction.hide(viewModel.settingFragment)
                // Custom animations apply only to operations added after this call, so the adds
                // and hides above run without animation and only showing home slides in.
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                transaction.show(viewModel.homeFragment)
                transaction.commit()

                viewModel.currentFragment = viewModel.homeFragment
                // With tabIndex at 0 and currentFragment already home, this call finds nothing to
                // switch and commits no transaction.
                refreshTab()
            }
        }

        // Takes events from the view model's channel one at a time, and each one runs refreshTab
        // through TabEventCollector.
        lifecycleScope.launchWhenCreated {
            viewModel.tabEventFlow.collect(TabEventCollector(this@MainActivity))
        }
    }

    override fun initData() {

    }

    /**
     * Picks the enter and exit animations by comparing the new index with lastTab: a lower index
     * slides in from the left, a higher one from the right, and an equal one returns 0 to 0.
     * Example: lastTab is 1 at start, so moving to tab 3 returns slide_in_right to slide_out_left
     * and sets lastTab to 3. Glide requests are paused while this runs and resumed before it
     * returns.
     */
    private fun getTransitionAnimations(tabIndex: Int): Pair<Int, Int> {
        Glide.with(this).pauseRequests()
        var anims = 0 to 0
        if (viewModel.lastTab > tabIndex) {
            anims = R.anim.slide_in_left to R.anim.slide_out_right
        }
        if (viewModel.lastTab < tabIndex) {
            anims = R.anim.slide_in_right to R.anim.slide_out_left
        }
        // Recorded so the next switch compares against the tab being shown now.
        viewModel.lastTab = tabIndex

        Glide.with(this).resumeRequests()
        return anims
    }

    fun setTabBarVisible(visible: Boolean) {
        // tabBarVisible is an observable field, so the bound layout reacts to the change.
        viewModel.tabBarVisible.set(visible)
    }

    fun refreshTab() {
        // Each branch acts only when its target fragment is not already current, so repeated calls
        // for the same tab do nothing, and indexes outside 0 to 3 match no branch.
        when (viewModel.tabIndex.get()) {
            0 -> {
                if (currentFragment != viewModel.homeFragment) {
                    val anims = getTransitionAnimations(viewModel.tabIndex.get())

                    supportFragmentManager.beginTransaction().let {
                        it.setCustomAnimations(anims.first, anims.second)
                        // currentFragment still refers to the outgoing fragment here because it is
                        // reassigned only after commit.
                        it.hide(currentFragment)
                        it.show(viewModel.homeFragment)
                        it.commit()

                        viewModel.currentFragment = viewModel.homeFragment
                        // Home re-checks its day state each time it becomes visible.
                        viewModel.homeFragment.checkHasFullExerciseInDay()
                    }
                }
            }
            1 -> {
                if (currentFragment != viewModel.chartFragment) {
                    val anims = getTransitionAnimations(viewModel.tabIndex.get())

                    supportFragmentManager.beginTransaction().let {
                        it.setCustomAnimations(anims.first, anims.second)
                        it.hide(currentFragment)
                        it.show(viewModel.chartFragment)
                        it.commit()

                        viewModel.currentFragment = viewModel.chartFragment
                        val chartFragment = viewModel.chartFragment
                        // Re-selects the chart's current mode with isNextDay set each time the
                        // chart tab is shown.
                        chartFragment.chartViewModel.selectChartMode(chartFragment.chartViewModel.chartMode.get(), isNextDay = true)
                    }
                }
            }
            2 -> {
                if (currentFragment != viewModel.historyFragment) {
                    val anims = getTransitionAnimations(viewModel.tabIndex.get())

                    supportFragmentManager.beginTransaction().let {
                        it.setCustomAnimations(anims.first, anims.second)
                        it.hide(currentFragment)
                        it.show(viewModel.historyFragment)
                        it.commit()

                        viewModel.currentFragment = viewModel.historyFragment
                    }
                }
            }
            3 -> {
                if (currentFragment != viewModel.settingFragment) {
                    val anims = getTransitionAnimations(viewModel.tabIndex.get())

                    supportFragmentManager.beginTransaction().let {
                        it.setCustomAnimations(anims.first, anims.second)
                        it.hide(currentFragment)
                        it.show(viewModel.settingFragment)
                        it.commit()

                        viewModel.currentFragment = viewModel.settingFragment
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Copied to a local so the smart cast to HomeFragment below holds.
        val fragment = currentFragment
        if (resultCode == Activity.RESULT_OK && fragment is HomeFragment) {
            // When data is null the let block below is skipped, and when the extra is absent the
            // result is 0.
            val timeResult = data?.getIntExtra("KEY_EXTRA_TIME_RESULT", 0)
            timeResult?.let { result ->
                val homeViewModel = fragment.viewModel
                val event = HomeFragment.lastState
                // The update runs in the home view model's own scope, with HomeFragment.lastState
                // as the event.
                homeViewModel.viewModelScope.launch {
                    homeViewModel.setTotalTime(event, result)
                }
            }
        }
    }

    /**
     * The default back handling is never called. On the history tab back only clears a selection,
     * or does nothing when there is none. On any other tab it either shows the rate dialog or
     * finishes.
     */
    override fun onBackPressed() {
        if (currentFragment is HistoryFragment) {
            val historyFragment = currentFragment as HistoryFragment
            if (historyFragment.viewModel.selectedItem.value != null || historyFragment.viewModel.isSelectMode.get())
                historyFragment.viewModel.clearSelection()
        } else {
            try {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                // The rate dialog appears while the Show_rate preference is false or missing, and
                // once it is true back finishes the activity.
                if (!sharedPreferences.getBoolean("Show_rate", false)) {
                    val dialog = RateAppDialog(this, getString(R.string.email_feedback), getString(R.string.Title_email))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogTheme
                    dialog.show()
                } else {
                    finish()
                }

            } catch (e: Exception) {
                // Any failure while reading preferences or building the dialog, including a null
                // dialog window at the line above, ends in finish.
                e.printStackTrace()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            // runOnUiThread runs the block at once when already on the main thread.
            runOnUiThread {
                setWindowBackground(this)
            }
        }

        // DialogFlags.openHistoryTab is a one-shot signal: true selects history (2) and false selects
        // home (0). It is reset to null so it is consumed only once.
        if (DialogFlags.openHistoryTab != null) {
            // selectTab launches a coroutine, so the switch happens after onResume returns, and if
            // the requested tab is already selected no event is sent.
            viewModel.selectTab(if (DialogFlags.openHistoryTab == true) 2 else 0)
            DialogFlags.openHistoryTab = null
        }
    }

    companion object {
        /**
         * Sets the main background drawable on the given activity's window.
         */
        private fun setWindowBackground(activity: MainActivity) {
            activity.window.setBackgroundDrawableResource(R.drawable.bg_main)
        }
    }
}
