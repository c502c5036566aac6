/*
 * Handles a tapped push-notification action by reading the intent extras and running up to three
 * independent steps. It saves the push and action identifiers through the repository on the IO
 * scheduler, sends a GET request to the URL in "api", and cancels the notification whose id came
 * in "push_id". Each step runs only when its extras are present, and nothing waits on the save or
 * the request.
 */
package com.norlanor.firebase.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import com.norlanor.Global

import javax.inject.Inject

import unnamed.ActionRepository
import unnamed.BaseActionReceiver
import unnamed.HttpRequester
import unnamed.RxSchedulers

internal class ActionReceiver : BaseActionReceiver() {

  @Inject lateinit var pushLogRepository: ActionRepository

  private val notificationManager by lazy {
    Global.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }

  override fun onReceive(context: Context, intent: Intent?) {
    super.onReceive(context, intent)
    // A null intent skips every step, though the base class has already received it.
    intent ?: return
    // -1 means the intent carries no push id
    val pushId = intent.getIntExtra(
      "push_id",
      -1
    ).let {
      if (it == -1) return@let null
      return@let it
    }
    val api = intent.getStringExtra("api")
    val pushIdentifier = intent.getStringExtra("pushIdentifier")
    val actionIdentifier = intent.getStringExtra("actionIdentifier")

    // Both identifiers must be non-blank; if only one is present, nothing is saved.
    if (!pushIdentifier.isNullOrBlank() && !actionIdentifier.isNullOrBlank()) {
      pushLogRepository.save(pushIdentifier, actionIdentifier)
          .subscribeOn(RxSchedulers.IO_SCHEDULER)
          .observeOn(RxSchedulers.MAIN_SCHEDULER)
          .subscribe()
    }

    if (api != null) {
      val request = HttpRequester.getInstance().newRequest(api)
          .get()
          .build()
      HttpRequester.getInstance().send(request)
    }
    if (pushId != null) {
      notificationManager.cancel(pushId)
    }
  }

  companion object {
    private const val NONE = 0
  }
}
