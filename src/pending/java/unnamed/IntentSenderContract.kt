/*
 * Launches an IntentSenderRequest through an activity result contract. createIntent packs the
 * request as an extra on a fixed-action Intent, and parseResult wraps the returned code and Intent
 * in an ActivityResult without inspecting either.
 */
package unnamed

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An ActivityResultContract to launch a request to send an IntentSender.
 */
public final class IntentSenderContract : BaseIntentSenderContract<
    IntentSenderRequest, ActivityResult>() {
    override fun createIntent(context: Context, input: IntentSenderRequest): Intent =
        Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}
