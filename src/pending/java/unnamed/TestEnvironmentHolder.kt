/*
 * Decides testHook once at object initialization from the fingerprint lowercased in the root
 * locale. A null fingerprint yields null, and the returned hook's apply does nothing.
 */
package unnamed

import android.os.Build
import java.util.Locale

internal object TestEnvironmentHolder {

    // Set only when running under Robolectric
    val testHook: TestHook? = run {
        (Build.FINGERPRINT?.lowercase(Locale.ROOT) == "robolectric").let { isFromTest ->
            if (isFromTest) {
                return@run object : TestHook {
                    override fun apply(value: HookRegistry.Target) {
                    }
                }
            } else {
                null
            }
        }
    }
}
