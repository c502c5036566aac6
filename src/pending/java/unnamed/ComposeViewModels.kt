/*
 * Resolves a ProfileInput inside composition. It uses the value supplied through
 * localViewModelFactory when present; otherwise it looks up ProfileInputProvider from the current
 * Context.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable

val localViewModelFactory = ValueProvider(LocalValueFactory(0))

@Composable
fun obtainViewModel(): ProfileInput {
    val value = localViewModelFactory.current

    if (value != null) {
        return value as ProfileInput
    }

    val context = AndroidLocals.localContext.current as Context

    return ComponentLookup.get(
        context,
        ProfileInputProvider::class.java
    ).profileInput()
}
