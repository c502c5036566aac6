package unnamed

import android.net.Uri

/** The query parameter [name] of a dorvalia:// command, or [default] when it is absent. */
fun Uri.getQueryParameterOrDefault(name: String, default: String): String = getQueryParameter(name) ?: default

/** The number in query parameter [name], or [default] when it is absent or not a number. */
fun Uri.getQueryParameterValue(name: String, default: Int): Int = getQueryParameterIntOrNull(name) ?: default

/** The number in query parameter [name], or null when it is absent or not a number. */
fun Uri.getQueryParameterIntOrNull(name: String): Int? = getQueryParameter(name)?.toIntOrNull()
