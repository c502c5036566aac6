package unnamed

import android.os.Bundle

/** The arguments a screen was opened with (its intent's extras), as its view model reads them. */
class NavArgs(val arguments: Bundle) {
    /** The same extras, as the view models that read them by key call them. */
    val values: Bundle get() = arguments
}
