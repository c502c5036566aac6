package com.norlanor.presenter.rateuser.view

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable

/** An action event with its values for Firebase Analytics; nothing is sent while Firebase is not set up. */
object AppEvent {
    fun send(type: Int, name: String, params: Bundle): Completable = Completable.fromAction {
        val app = runCatching { FirebaseApp.getInstance() }.getOrNull() ?: return@fromAction
        FirebaseAnalytics.getInstance(app.applicationContext).logEvent(name, params.apply { putInt("type", type) })
    }
}
