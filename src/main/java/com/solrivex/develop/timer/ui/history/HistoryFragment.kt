/*
 * Shows the timer history as a list grouped by day and turns view model actions into UI work.
 * Actions include selection, deletion, reuse of a saved timer's settings and starting practice.
 * Observing viewModel.items rebuilds the adapter rows and inserts a header row per calendar day.
 * The adapter, the view model's selection counters and MainActivity's tab bar are kept in step
 * after each change. Reusing settings goes through an interstitial ad when one is loaded and ads
 * are not removed.
 */
package com.solrivex.develop.timer.ui.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads.AdDismissCallback
import app.ads.InterstitialAdHelper
import app.data.model.HistoryTimer
import app.databinding.HistoryBindingBase
import app.history.coroutine.HistoryAdapter
import app.history.coroutine.HistoryFragmentBase
import app.history.coroutine.deleteListItem
import app.history.coroutine.setTheseSettings
import app.util.date.DateUtilsKt.formatDate
import app.util.observe
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.main.MainActivity
import com.solrivex.develop.timer.ui.practice.PracticeActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HistoryFragment : HistoryFragmentBase<HistoryBindingBase>() {
    val viewModel by viewModels<HistoryViewModel>()
    /**
     * Created lazily on first use and given the same view model, so rows and fragment share
     * selection state.
     */
    private val adapter by lazy {
        HistoryAdapter().apply {
            viewModel = this@HistoryFragment.viewModel
        }
    }

    override fun initViews() {
        // Requests an ad up front. onDestroyView drops the shared reference again.
        InterstitialAdHelper.loadAd(
            requireActivity()
        )
        binding.let { it.viewModel = viewModel }

        lifecycleScope.launchWhenCreated {

            viewModel.actionsFlow
                .collect { action ->
                   when (action) {
                        is HistoryViewModel.Action.Load -> {
                            startActivity(Intent(requireContext(), PracticeActivity::class.java))
                        }

                        is HistoryViewModel.Action.Refresh -> {
                            // Every row, headers included, takes the selection state held in
                            // isAllSelected; the counters are then recomputed from the adapter.
                            if (viewModel.isAllSelected.get()) {
                                adapter.items.forEach { it.isSelect = true }
                                adapter.notifyDataSetChanged()
                            } else {
                                adapter.items.forEach { it.isSelect = false }
                                adapter.notifyDataSetChanged()
                            }

                            // Counters are read back from the adapter rather than set directly, so
                            // they match whatever the rows now hold.
                            viewModel.isAllSelected.set(adapter.allSelected())
                            viewModel.selectedCount.set(adapter.selectedCount())
                        }

                        is HistoryViewModel.Action.Clear -> {
                            // A single item in selectedItem takes precedence over the adapter's
                            // multi-selection. Only its id is deleted then.
                            val ids = if (viewModel.selectedItem.value != null) {
                                arrayListOf(viewModel.selectedItem.value!!.id)
                            } else {
                                adapter.selectedItems().map { it.id }
                            }

                            viewModel.selectedItem.value = null

                            viewModel.viewModelScope.launch {
                                deleteListItem(
                                    viewModel,
                                    ids.toMutableList()
                                )
                            }
                        }

                        is HistoryViewModel.Action.Select -> {
                            // If no ad is shown, the listener runs at once, so the settings are
                            // applied either way.
                            showInterstitialAd(
                                activity = requireActivity(),
                                listener = object : InterstitialAdHelper.AdDismissListener {
                                    override fun onDismissed() {
                                        viewModel.run {
                                            // The item is captured in a local before selectedItem
                                            // is cleared below, so the launched coroutine still
                                            // gets it. Without a single selected item it falls
                                            // back to the adapter's first selected row.
                                            val item = viewModel.selectedItem.value
                                                ?: adapter.selectedItems()[0]
                                            viewModel.viewModelScope.launch {
                                                setTheseSettings(
                                                    item,
                                                    viewModel
                                                )
                                            }
                                            viewModel.selectedItem.value = null
                                            clearSelection()
                                        }
                                        // Only when hosted by MainActivity are the tab bar
                                        // restored and the first tab selected.
                                        if (activity is MainActivity) {
                                            val mainActivity = activity as MainActivity
                                            mainActivity.setTabBarVisible(true)
                                            mainActivity.viewModel.selectTab(0)
                                        }
                                    }
                                }
                            )
                        }

                        is HistoryViewModel.Action.Reset -> {
                            // Swiping is allowed only while not in select mode.
                            if (activity is MainActivity) {
                                (activity as MainActivity).setTabBarVisible(!viewModel.isSelectMode.get())
                            }
                        }

                        is HistoryViewModel.Action.Delete -> {
                            // Rows were already changed elsewhere, so this only redraws and
                            // recomputes the counters.
                            adapter.notifyDataSetChanged()
                            viewModel.isAllSelected.set(adapter.allSelected())
                            viewModel.selectedCount.set(adapter.selectedCount())
                        }
                    }

                }

        }

        observe(viewModel.items) { list ->
            viewModel.isEmpty.set(list.isNullOrEmpty())

            list?.let {
                // The list is rebuilt from scratch on each emission, so headers are never
                // duplicated across updates.
                adapter.items.clear()
                list.forEach { model ->
                    val date = model.date
                    // A header row is added before the first item of each day
                    val isNewDay = adapter.items.all { item ->
                        formatDate(date, "dd/MM/yyyy") != formatDate(
                            item.date,
                            "dd/MM/yyyy"
                        )
                    }
                    // all on the still-empty list is true, so the first item always gets a header.
                    // For items on 1 Mar 10:00, 1 Mar 09:00 and 2 Mar, the rows become header 1
                    // Mar, item, item, header 2 Mar, item. Comparison is by day string, so the
                    // time of day is ignored.
                    if (isNewDay) adapter.items.add(
                        HistoryTimer(
                            date = date,
                            isHeader = true
                        )
                    )
                    adapter.items.add(model)
                }
                adapter.notifyDataSetChanged()

                viewModel.isAllSelected.set(adapter.allSelected())
                viewModel.selectedCount.set(adapter.selectedCount())
            }

            // A null or empty list always leaves select mode.
            if (list.isNullOrEmpty())
                viewModel.isSelectMode.set(false)
        }

        // The tab bar is hidden while a single item is selected and shown again when it is
        // cleared.
        observe(viewModel.selectedItem) { item ->

            activity.let { if (it is MainActivity) it.setTabBarVisible(item == null) }
        }

        binding.recyclerView.adapter = adapter
    }

    private fun showInterstitialAd(
        activity: Activity,
        listener: InterstitialAdHelper.AdDismissListener
    ) {
        // An ad is shown only if the TIMER preferences lack a true IS_REMOVE_ADS and an ad is
        // currently loaded.
        if (!activity.getSharedPreferences(
                "TIMER",
                Context.MODE_PRIVATE
            ).getBoolean(
                "IS_REMOVE_ADS",
                false
            ) && InterstitialAdHelper.interstitialAd != null
        ) {
            // The callback is given the listener and activity before show is called, so the
            // dismissal path can reach onDismissed.
            InterstitialAdHelper.interstitialAd!!.fullScreenContentCallback = AdDismissCallback(
                listener,
                activity
            )
            InterstitialAdHelper.interstitialAd!!.show(activity)
        } else {
            listener.onDismissed()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared ad reference means a view recreated later goes through loadAd in
        // initViews instead of reusing this one.
        if (InterstitialAdHelper.interstitialAd != null) {
            InterstitialAdHelper.interstitialAd = null
        }
    }

    override fun isFullscreen() = false
    override fun getLayoutId() = R.layout.fragment_history
}
