/*
 * Holds the tab state that MainActivity reads and changes. It keeps observable fields for data
 * binding, one instance of each tab fragment, and the current fragment. It also has a channel that
 * turns selectTab calls into TabSwitched events for the activity.
 */
package com.solrivex.develop.timer.ui.main

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.chart.task.ChartFragment
import com.solrivex.develop.timer.ui.history.HistoryFragment
import app.ui.home.HomeFragment
import app.setting.ads.SettingFragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    @JvmField
    val tabIndex = ObservableInt(0)
    @JvmField
    val tabBarVisible = ObservableBoolean(true)
    /**
     * Starts at 1, so on the first switch away from home, tab 1 gets no animation and tabs 2 and 3
     * slide in from the right.
     */
    var lastTab = 1

    val homeFragment = HomeFragment()
    val chartFragment = ChartFragment()
    val historyFragment = HistoryFragment()
    val settingFragment = SettingFragment()

    /**
     * Starts as homeFragment, which MainActivity.initViews takes as the sign that the fragments
     * are not yet added.
     */
    var currentFragment: Fragment = homeFragment

    /**
     * A Channel created with no capacity is a rendezvous channel, so send in selectTab suspends
     * until the collector receives the event.
     */
    private val tabEvents = Channel<TabEvent>()
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val tabEventFlow: Flow<TabEvent> = tabEvents.receiveAsFlow()

    sealed class TabEvent {
        object TabSwitched : TabEvent()
    }

    /**
     * Returns the launched Job, and selecting the current index changes nothing and sends no
     * event.
     */
    fun selectTab(index: Int) = viewModelScope.launch {
        if (tabIndex.get() != index) {
            tabIndex.set(index)
            tabEvents.send(TabEvent.TabSwitched)
        }
    }
}
