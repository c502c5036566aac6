/*
 * Shows a banner that asks the user to turn on push notifications, with its title and text picked
 * by a push type read from the layout attributes. The scheduler and the notification manager are
 * built lazily from that type. Because of this, factory and settingRepository must be set before
 * shouldShowPrompt runs or a button is pressed. shouldShowPrompt decides from the scheduler's
 * interval and the current settings whether the banner is due. The two buttons go through the
 * companion functions, which either open the system notification settings or record the prompt as
 * shown and hide the view.
 */
package com.norlanor.components.encourage.push.banner

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.DorvaLia.R
import unnamed.NotificationEncourageBinding
import androidx.core.app.NotificationManagerCompat as NotificationPermissionChecker
import unnamed.PreferenceManager
import unnamed.PushKeys
import unnamed.PushNotificationManager
import unnamed.PushNotificationPromptBaseView
import unnamed.ScheduleStore as PushNotificationScheduler
import unnamed.SettingRepository
import unnamed.Styleables
import unnamed.Toaster

class PushNotificationPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : PushNotificationPromptBaseView(context, attrs, 0) {

	/**
	 * Must be assigned before the first access to pushNotificationScheduler, or that lazy access
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var factory: PushNotificationScheduler.Factory
	lateinit var preferenceManager: PreferenceManager
	lateinit var settingRepository: SettingRepository
	lateinit var toaster: Toaster

	private val pushNotificationSchedulerLazy = lazy {
		factory.create(viewConfig.pushType)
	}
	private val pushNotificationScheduler
		get() = pushNotificationSchedulerLazy.value

	/**
	 * Depends on settingRepository being assigned first, in the same way the scheduler depends on
	 * factory.
	 */
	private val pushNotificationManagerLazy = lazy {
		PushNotificationManager(context, viewConfig.pushType, settingRepository)
	}
	private val pushNotificationManager
		get() = pushNotificationManagerLazy.value

	private val viewConfig: ViewConfig

	init {

		val attributes =
			context.obtainStyledAttributes(
				attrs,
				Styleables.pushNotificationPromptView
			)

		// Reads index 1 of the styleable. If the attribute is absent, the view falls back to the
		// "card_arrival" type, which takes the else branch below for its texts.
		val pushType = attributes.getString(
			1)
			?: "card_arrival"

		attributes.recycle()


		viewConfig = ViewConfig(
			pushType
		)

		// Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
		// the single child of this view.
		val view = LayoutInflater.from(context).inflate(R.layout.view_notification_encourage, this, false)
		addView(view)

		val binding = NotificationEncourageBinding.bind(view)

		binding.run {

			settingsButton.setOnClickListener {
				openNotificationSettings(this@PushNotificationPromptView)
			}
			dismissButton.setOnClickListener {
				onDismissClicked(this@PushNotificationPromptView, it)
			}
		}

		binding.run {

			val titleTextView = titleView
			val messageTextView = messageView

			// "signaling" and "all_card" share the all-card strings. Any type not listed here,
			// including the default "card_arrival", gets the today-card strings.
			when (pushType) {
				"choice" -> {
					titleTextView.text = context.getString(R.string.notification_encourage_choice_title)
					messageTextView.text = context.getString(R.string.notification_encourage_choice_text)
				}
				"system" -> {
					titleTextView.setText(R.string.notification_setting_encourage_title)
					messageTextView.setText(R.string.notification_setting_encourage_text)
				}
				"chat" -> {
					titleTextView.text = context.getString(R.string.notification_encourage_chat_title)
					messageTextView.text = context.getString(R.string.notification_encourage_chat_text)
				}
				"signaling" -> {
					titleTextView.setText(R.string.notification_encourage_all_card_title)
					messageTextView.setText(R.string.notification_encourage_all_card_text)
				}
				"all_card" -> {
					titleTextView.setText(R.string.notification_encourage_all_card_title)
					messageTextView.setText(R.string.notification_encourage_all_card_text)
				}
				else -> {
					titleTextView.text = context.getString(R.string.notification_encourage_today_card_title)
					messageTextView.text = context.getString(R.string.notification_encourage_today_card_text)
				}
			}
		}
	}


	// The prompt is due and either the push setting or system notifications are turned off.
	fun shouldShowPrompt(): Boolean {

		val scheduler = pushNotificationScheduler
		// The interval is chosen by the scheduler's profileIdx, not by viewConfig.pushType. For
		// "signaling" and "all_card" the short interval applies when isFemale() is false, and the
		// long one otherwise. Any unknown profile is never due.
		val isDue = when (scheduler.profileIdx) {
			"interested", "choice", "chat", "card_arrival" ->
				scheduler.isDueForShow(PushNotificationScheduler.longIntervalDays)
			"signaling", "all_card" ->
				scheduler.isDueForShow(
					if (!scheduler.timeSource.isFemale()) PushNotificationScheduler.shortIntervalDays
					else PushNotificationScheduler.longIntervalDays
				)
			else -> false
		}

		if (isDue) {
			val manager = pushNotificationManager
			val settingKey = PushKeys.settingKey(manager.pushType)
			// A type with no setting key counts as enabled. A stored key that is missing from
			// prefs also reads as true.
			val isSettingEnabled = if (settingKey == null) {
				true
			} else {
				manager.preferenceManager.prefs.getBoolean(settingKey, true)
			}
			// For example, a due prompt with the setting stored as false returns true even when
			// system notifications are on.
			if (!isSettingEnabled || !NotificationPermissionChecker.from(pushNotificationManager.context).areNotificationsEnabled()) {
				return true
			}
		}
		return false
	}

	private companion object {

		fun  launchOrDismiss(
			view: PushNotificationPromptView,
			intent: Intent) {

			// Opens settings only while system notifications are still off. If they are already
			// on, the prompt is marked shown and hidden instead.
			if (!NotificationPermissionChecker.from(view.pushNotificationManager.context).areNotificationsEnabled()) {

				view.context.startActivity(intent)
			} else {

				view.pushNotificationScheduler.recordShown()
				view.visibility = View.GONE
			}
		}
		fun  onDismissClicked(
			view: PushNotificationPromptView,
			dismissButton: View
		) {

			// The button is disabled while the view is hidden and the show is recorded, then
			// enabled again in the same call.
			dismissButton.isEnabled = false
			view.visibility = View.GONE
			view.pushNotificationScheduler.recordShown()
			dismissButton.isEnabled = true
		}
		fun  openNotificationSettings(view: PushNotificationPromptView) {

			val context = view.context
			val intent = Intent()
			// Carries both the older "app_package"/"app_uid" extras and the standard package
			// extra, so the app's notification screen can be resolved on different platform
			// levels.
			intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
			intent.putExtra("app_package", context.packageName)
			intent.putExtra("app_uid", context.applicationInfo.uid)
			intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)

			// "system" opens settings directly, and only when notifications are off. The listed
			// types first call getPush and continue through launchOrDismiss on success or show the
			// error through toaster. Any other type, such as "interested", does nothing.
			when (view.viewConfig.pushType) {
				"system" -> {
					if (!NotificationPermissionChecker.from(view.pushNotificationManager.context).areNotificationsEnabled()) {

						view.context.startActivity(intent)
					}
				}
				"choice", "chat", "signaling", "all_card", "card_arrival" -> {

					view.pushNotificationManager.getPush(
						{ launchOrDismiss(view, intent) },
						{ error -> view.toaster.showError(error) }
					)
				}
			}
		}
	}

	private data class ViewConfig(
		val pushType: String
	)
}
