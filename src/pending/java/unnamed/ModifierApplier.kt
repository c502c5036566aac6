/*
 * Inspector callback that stores the held DesignInfo on the given InspectorInfo.
 */
package unnamed

class ModifierApplier(private val designInfo: DesignInfo) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.setDesignInfo(designInfo)
    }
}
