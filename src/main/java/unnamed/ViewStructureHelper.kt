/*
 * Forwards a maximum text length onto an autofill ViewStructure.
 */
package unnamed

import android.view.ViewStructure

object ViewStructureHelper {
    fun applyMaxTextLength(structure: ViewStructure, maxLength: Int) {
        structure.setMaxTextLength(maxLength)
    }
}
