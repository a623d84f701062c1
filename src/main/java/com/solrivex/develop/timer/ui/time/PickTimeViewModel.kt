package com.solrivex.develop.timer.ui.time

import app.ui.base.BaseViewModel

/**
 * State of the pick-time screen. It outlives a configuration change, so the picked value does too.
 */
class PickTimeViewModel : BaseViewModel() {
    /**
     * The value being picked: seconds for a time, the number itself for a count. -1 until the
     * screen has read the value it was opened with; the set-time dialog's result replaces it.
     */
    @JvmField
    var pickedValue: Int = -1
}
