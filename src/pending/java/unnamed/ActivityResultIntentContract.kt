/*
 * Passes a caller-built Intent straight through for launching and wraps the returned code and data
 * in ActivityResult.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class ActivityResultIntentContract: BaseIntentContract() {
    override fun createIntent(context: Context, input: Any?): Intent = input as Intent
    override fun parseResult(resultCode: Int, intent: Intent?): Any = ActivityResult(resultCode, intent)
}
