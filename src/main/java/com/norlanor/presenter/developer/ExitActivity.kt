package com.norlanor.presenter.developer

import android.app.Activity
import android.os.Bundle
import android.os.Process

/**
 * Ends the app after the developer server switch stored a new server, so that the next start
 * builds its network stack against it (ApiConfig reads host_url once, at start).
 */
class ExitActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishAndRemoveTask()
        Process.killProcess(Process.myPid())
    }
}
