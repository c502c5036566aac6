package unnamed

import android.app.Dialog
import android.content.Context

/** A plain dialog built from a [Builder], which carries the context and the subclass's settings. */
open class BaseDialog(builder: Builder) : Dialog(builder.context) {
    open class Builder(val context: Context)
}
