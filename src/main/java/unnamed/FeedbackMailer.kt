/*
 * Builds a feedback email and hands it to the device's mail app. createFeedbackMail delegates to
 * DeviceInfoBuilder, which joins a localized body, device and display details and an optional user
 * key line into one text, then wraps it in a MailComposer. The composer fixes its mailto intent at
 * construction, and nothing is sent until sendWithCallback starts the activity and reports the
 * outcome through the optional callback.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

object FeedbackMailer {

    val builder = DeviceInfoBuilder()

    /**
     * Always leaves out the phone number and nickname prompts and uses an empty subject; the
     * returned composer has not sent anything yet.
     */
    fun createFeedbackMail(
        context: Context,
        userKey: String?,
    ) = builder.createMailComposer(
        context = context,
        userKey = userKey,
        isPhoneNumberExist = false,
        isNicknameExist = false,
        emailSubject = "",
    )

    class MailComposer(
        val context: Context,
        emailContent: String,
        emailSubject: String
    ) {
        // Built once when the composer is created, so the address and encoded text stay fixed for
        // its lifetime.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            val address = context.getString(R.string.faq_email)
            // Percent-encoding keeps newlines, spaces and characters such as & or ? in the text
            // from breaking the mailto query.
            val content = Uri.encode(emailContent)
            val subject = Uri.encode(emailSubject)
            data = Uri.parse("mailto:$address?body=$content&subject=$subject")
        }

        fun sendWithCallback(callback: ((CommandResult) -> Unit)?) {
            val toaster = ToastHelperProvider.toastHelper(context)
            try {
                // Throws ActivityNotFoundException when no installed app handles mailto; the toast
                // and success callback run only if this returns.
                context.startActivity(intent)
                toaster.value.showToast("메일 연동 중입니다. 진행이 되지 않을 경우 기기의 메일 설정을 확인해 주세요.", 1)
                callback?.invoke(CommandResult(true, StatusResponse("send_success")))
            } catch (e: ActivityNotFoundException) {
                toaster.value.showToast(context.getString(R.string.Cannot_find_mail_application), 1)
                callback?.invoke(CommandResult(false, StatusResponse("unknown")))
            } catch (e: Exception) {
                // Only unexpected failures are recorded to Crashlytics; both failure branches
                // otherwise report the same "unknown" status to the caller.
                FirebaseCrashlytics.getInstance().recordException(e)
                toaster.value.showToast(context.getString(R.string.Cannot_find_mail_application), 1)
                callback?.invoke(CommandResult(false, StatusResponse("unknown")))
            }
        }
    }

    class DeviceInfoBuilder {

        fun buildDeviceInfo(
            context: Context,
        ) = buildString {
            val device = context.getString(R.string.gmail_device)
            val deviceName = Build.MODEL

            val os = context.getString(R.string.gmail_os_version)
            val osVersion = Build.VERSION.RELEASE

            val version = context.getString(R.string.gmail_app_version)
            val userKey = context.getString(R.string.gmail_device_uuid)
            // Fails with ClassCastException unless appSuffix currently holds a String.
            val userKeyValue = UserAgentConfig.appSuffix.get() as String
            val displayLabel = context.getString(R.string.gmail_Display)
            // Read from system resources rather than the passed context, giving the whole screen
            // size in pixels, e.g. "1080*2340".
            val displayWidth = Resources.getSystem().displayMetrics.widthPixels
            val displayHeight = Resources.getSystem().displayMetrics.heightPixels

            append(device).append(" : ").append(deviceName).append("\n")
            append(os).append(" : ").append(osVersion).append("\n")
            append(version).append(" : ").append("6.53.5").append("\n")
            append(userKey).append(" : ").append(userKeyValue).append("\n")
            append(displayLabel).append(" : ").append(displayWidth).append("*")
                .append(displayHeight).append("\n")
        }

        fun buildEmailBody(
            context: Context,
            clt03: String? = null,
            isPhoneNumberExist: Boolean,
            isNicknameExist: Boolean = false,
        ): String {
            val phoneNumberField = if (isPhoneNumberExist)
                context.getString(R.string.Email_Phone_Number) + "\n" else ""

            val nicknameField = if (isNicknameExist)
                context.getString(R.string.Email_Nickname) + "\n" else ""

            // 일부 스위치를 켰을 때 노출 될 텍스트가 존재함.
            // 지금은 CLT06 스위치를 켰을 때만 노출 됨.
            val clt06Content = when {
                // Null or any other value adds nothing; only the exact value "clt06" adds the
                // extra text.
                !TextUtils.isEmpty(clt03) && clt03 == "clt06" -> context.getString(R.string.Email_clt06_content)
                else -> ""
            }

            val emailContent = context.getString(R.string.Email_Content)

            // Prompts and main content come first, then the switch text and two closing
            // paragraphs, ending in a blank line before the device info.
            return buildString {
                append(phoneNumberField)
                append(nicknameField)
                append(emailContent).append("\n")
                append(clt06Content)
                append("\n\n")
                append(context.getString(R.string.Email_content_1)).append("\n")
                append(context.getString(R.string.Email_content_2))
                append("\n\n")
            }
        }

        /**
         * Appends body, then device info, then, for a non-null userKey, a labelled line such as
         * "<label> : abc " with a trailing space; an empty key still adds the label.
         */
        fun createMailComposer(
            context: Context,
            userKey: String?,
            isPhoneNumberExist: Boolean,
            isNicknameExist: Boolean,
            emailSubject: String,
        ) = MailComposer(
            context = context,
            emailContent = buildEmailBody(
                    context,
                    isPhoneNumberExist = isPhoneNumberExist,
                    isNicknameExist = isNicknameExist
                ) +
                buildDeviceInfo(context) +
                userKey
                    ?.let { "${context.getString(R.string.gmail_userkey)} : $it " }
                    .orEmpty(),
            emailSubject = emailSubject
        )
    }
}
