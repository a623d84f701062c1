package com.solrivex.develop.timer

import android.app.Application
import app.di.ComponentApplication

/**
 * The application: builds the app component (ComponentApplication) and keeps itself reachable
 * for code without a context.
 */
class BaseApplication : ComponentApplication() {
    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        lateinit var instance: Application
    }
}
