package unnamed

import android.os.Bundle

/** The arguments a screen was opened with (its intent's extras), as its view model reads them. */
class NavArgs(val arguments: Bundle)
