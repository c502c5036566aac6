/*
 * Defines a semantics key for a DesignInfoProvider and an extension that stores a provider under
 * that key.
 */
package unnamed

object DesignInfoSemantics {
    @JvmStatic
    fun SemanticsBuilder.setDesignInfo(designInfoProvider: DesignInfoProvider) {
        set(designInfoKey, designInfoProvider)
    }

    @JvmField
    val designInfoKey = SemanticsKey<DesignInfoProvider>("DesignInfoProvider")
}
