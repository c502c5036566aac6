/*
 * A Composer whose subclasses must implement activation and deactivation callbacks.
 */
package unnamed

import androidx.compose.runtime.Composer

abstract class SlotHolder : Composer {
    abstract fun onActivate()

    abstract fun onDeactivate()
}
