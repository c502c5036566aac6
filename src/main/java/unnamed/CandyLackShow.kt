package unnamed

import android.content.Context

/** The call form `show(response, context)` of the candy lack popup (CandyNotEnoughExceptionExt's `show`). */
fun show(response: CandyNotEnoughResponse, context: Context) = response.show(context)
