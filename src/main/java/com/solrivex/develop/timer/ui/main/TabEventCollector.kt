/*
 * Passes MainViewModel tab events to MainActivity: each TabSwitched calls refreshTab, which reads
 * the already updated tabIndex.
 */
package com.solrivex.develop.timer.ui.main

import kotlinx.coroutines.flow.FlowCollector

class TabEventCollector(private val activity: MainActivity) : FlowCollector<MainViewModel.TabEvent> {

    override suspend fun emit(value: MainViewModel.TabEvent) {
        when (value) {
            MainViewModel.TabEvent.TabSwitched -> activity.refreshTab()
        }
    }
}
