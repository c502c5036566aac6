package com.norlanor.presenter.developer

import android.content.Context
import unnamed.HostSettingsRepository
import unnamed.UrlInputDialog

/** Development mode: the server switch (UrlInputDialog), which restarts the app against the chosen server. */
object DevelopmentNavigator {
    fun start(context: Context) {
        UrlInputDialog(context, HostSettingsRepository(context)).show()
    }
}
