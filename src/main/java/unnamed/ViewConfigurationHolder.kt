package unnamed

import android.view.ViewConfiguration

/** Holds a [ViewConfiguration]. */
class ViewConfigurationHolder(val viewConfiguration: ViewConfiguration)
