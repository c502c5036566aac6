/*
 * Declares autofill hooks for virtual children: making ids and child structures from virtual ids,
 * filling a ViewStructure, setting or clearing values, and flushing.
 */
package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillId

interface AutofillDelegate {

    fun createVirtualId(virtualId: Long): AutofillId

    fun createChildStructure(
        parent: AutofillId,
        virtualId: Long
    ): AutofillStructure

    fun onProvideStructure(structure: ViewStructure)

    fun clearAutofillValue(virtualId: AutofillId)

    fun setAutofillValue(virtualId: AutofillId, value: String)

    fun flush()
}
