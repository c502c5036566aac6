package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Wraps transform; its result must be MutablePreferences, or the cast throws ClassCastException.
 */
internal fun transformMutating(
    transform: suspend (Preferences) -> Preferences,
): suspend (Preferences) -> Preferences = { preferences ->
    val transformed = transform(preferences)
    // Set the flag on the transformed preferences before handing them back
    (transformed as MutablePreferences).b.a.set(true)
    transformed
}
