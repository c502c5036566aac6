package unnamed

import com.google.gson.Gson

/**
 * What a native action answers the page (JavascriptCallbackInvoker): code 1 for success, 0 for
 * failure, [data] as JSON, and [flag]. The last argument is the callers' defaults mask and is unused.
 */
class JavascriptResult @JvmOverloads constructor(
    success: Boolean,
    data: Any?,
    @JvmField val flag: Boolean = false,
    @Suppress("UNUSED_PARAMETER") defaults: Int = 0,
) {
    @JvmField
    val code = if (success) 1 else 0

    @JvmField
    val payload: String? = data?.let { Gson().toJson(it) }
}

/** The same answer as the command router names it. */
typealias CommandResult = JavascriptResult

/** The same answer as the web screens' result handling names it. */
typealias JsResult = JavascriptResult
