/*
 * Handles SMS Retriever results by taking the first four consecutive digits from the message and
 * rebroadcasting them, limited to this app's package, as "broadcast.phone.verification" with extra
 * "verification_code". The receiving activity listens for that broadcast. On timeout it restarts
 * the retriever, and it ignores other status codes.
 */
package com.norlanor.presenter.phone_verification.send

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import unnamed.ErrorReporter
import java.util.regex.Pattern

class MySMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // A missing status, or one of another type, ends handling silently.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val sms = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    val verificationCode: String?
                    val pattern = Pattern.compile("[0-9]{$DEFAULT_CODE}")
                    val matcher = pattern.matcher(sms)
                    // When there is no match, an empty code is sent, which clears the input on the
                    // receiving screen.
                    verificationCode = if (matcher.find(0)) matcher.group() else null

                    val messageIntent = Intent("broadcast.phone.verification")
                    messageIntent.putExtra("verification_code", verificationCode.orEmpty())
                    messageIntent.setPackage(context.packageName)
                    context.sendBroadcast(messageIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    val client = SmsRetriever.getClient(context)
                    // Failures to restart listening go only to `ErrorReporter`.
                    val task = client.startSmsRetriever()
                    task.addOnFailureListener(ErrorReporter())
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_CODE = 4
    }
}
