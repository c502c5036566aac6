/*
 * Builds an Intent from an optional input and turns a returned result code and Intent into a
 * result.
 */
package unnamed

import android.content.Context
import android.content.Intent

public interface IntentResultContract<T, R> {
    public abstract fun parseResult(resultCode: Int, intent: Intent?): R

    public abstract fun createIntent(context: Context, input: T?): Intent
}
