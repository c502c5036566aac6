package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

/** The arguments a screen was opened with (its intent's extras), as its view model reads them. */
class NavArgs(val arguments: Bundle) {
    /** The same extras, as the view models that read them by key call them. */
    val values: Bundle get() = arguments

    companion object {
        /** The extras Hilt's view-model factory put in [handle] (the activity's intent extras). */
        @JvmStatic
        fun from(handle: SavedStateHandle) = NavArgs(bundleOf(*handle.keys().map { it to handle.get<Any>(it) }.toTypedArray()))
    }
}
