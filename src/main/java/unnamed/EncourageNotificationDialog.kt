/*
 * Shows a dialog asking the user to turn on notifications. onCreate inflates the layout and looks
 * up three required views. If any is missing it reports that view and stops. Otherwise it builds a
 * PermissionBinding, wires the two buttons and, when a usable NotificationPrompt is given,
 * replaces the layout's default texts. The companion's logEvent does not depend on the dialog and
 * sends one analytics event with a normalized identifier.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.components.RoundLinearLayout
import com.norlanor.components.RoundTextView

class EncourageNotificationDialog(
    @JvmField val activity: Activity,
    @JvmField val model: NotificationPrompt?
) : AppCompatDialog(activity) {
    /**
     * Assigned in onCreate only after all three views are found; because it is lateinit, reading
     * it before then, or after the missing-view return, throws.
     */
    lateinit var binding: PermissionBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature is requested before setContentView, since window features must be
        // set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)

        // Back presses and outside taps cannot close the dialog, so closing depends on the button
        // handlers set below.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val inflater = layoutInflater
        val root = findViewById<ViewGroup>(android.R.id.content)
        // The layout is inflated once against the content frame and set as the content; the binding,
        // listeners and texts all refer to this copy.
        val view = inflater.inflate(R.layout.dialog_encourage_notification, root, false)
        setContentView(view)
        val dialogEncourageNotificationAlarmOnAfterText =
            ViewFinder.find(R.id.dialog_encourage_notification_alarm_on_after, view) as TextView?
        val dialogEncourageNotificationAlarmTurnOnButton =
            ViewFinder.find(R.id.dialog_encourage_notification_alarm_on_now, view) as RoundTextView?
        val dialogEncourageNotificationTitleText =
            ViewFinder.find(R.id.dialog_encourage_notification_title, view) as TextView?
        if (dialogEncourageNotificationAlarmOnAfterText == null || dialogEncourageNotificationAlarmTurnOnButton == null || dialogEncourageNotificationTitleText == null) {
            // Only the first missing view in this order is named: if the after-text and the title
            // are both absent, the after-text ID is reported. The Int ID is turned into its
            // resource name for the message.
            val missingId: String = when {
                dialogEncourageNotificationAlarmOnAfterText == null -> {
                    R.id.dialog_encourage_notification_alarm_on_after
                }

                dialogEncourageNotificationAlarmTurnOnButton == null -> {
                    R.id.dialog_encourage_notification_alarm_on_now
                }

                else -> {
                    R.id.dialog_encourage_notification_title
                }
            }.let(view.resources::getResourceName)
            ErrorReporter.fail(
                "Missing required view with ID: $missingId"
            )
            // Returning here leaves binding unset, with no listeners or texts applied.
            return
        }
        // The root of the inflated layout must be a RoundLinearLayout, or this cast throws.
        PermissionBinding(
            view as RoundLinearLayout,
            dialogEncourageNotificationAlarmOnAfterText,
            dialogEncourageNotificationAlarmTurnOnButton,
            dialogEncourageNotificationTitleText
        ).also {
            binding = it
        }.run {
            dialogEncourageNotificationAlarmTurnOnButton.setOnClickListener(
                ClickHandler8(this@EncourageNotificationDialog, 0)
            )
            binding.dialogEncourageNotificationAlarmOnAfter.setOnClickListener { dismiss() }
        }
        // Prompt texts are used only when the title and the turn-on text are both non-empty; a
        // null model, or either value empty, keeps the layout's texts. A null laterText still
        // clears the Later label, because the null from ?.run is assigned.
        model?.takeUnless {
            it.content().title().isNullOrEmpty() ||
                    it.content().action().labels().turnOnText().isNullOrEmpty()
        }?.let { prompt ->
            binding.let {
                it.dialogEncourageNotificationTitle.text = prompt.content().title()
                it.dialogEncourageNotificationAlarmOnNow.text = prompt.content().action().labels().turnOnText()
                it.dialogEncourageNotificationAlarmOnAfter.text = prompt.content().action().labels().laterText()
                    ?.run {
                        // When underlining is requested, one UnderlineSpan covers the whole later
                        // text from 0 to its length; otherwise the plain string is used.
                        if (prompt.content().action().isLaterUnderlined()) SpannableString(this).apply {
                            setSpan(UnderlineSpan(), 0, length, 0)
                        }
                        else this
                    }
            }
        }
    }

    companion object {
        @JvmStatic
        fun logEvent(name: String, identifier: String?) {
            try {
                // Null, empty and whitespace-only identifiers, such as "  ", are all sent as
                // "empty_identifier".
                val safeIdentifier = identifier?.run {
                    if (isEmpty() || isBlank()) null else this
                } ?: "empty_identifier"
                val params = hashMapOf(
                    "identifier" to safeIdentifier,
                )

                val bundle = Bundle().apply {
                    params.forEach { (k, v) ->
                        putString(k, v)
                    }
                }
                AnalyticsLogger.logEventAsync(name, bundle)
            } catch (e: Exception) {
                // An exception while building or sending the event is recorded to Crashlytics and
                // does not reach the caller.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
