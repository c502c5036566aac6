/*
 * Suspending source of a MeasuredSize, with a shared default built from MeasuredSize.DEFAULT.
 */
package unnamed

interface ChoiceSource {

    suspend fun fetchChoice(): MeasuredSize

    companion object {
        @JvmField
        val defaultSource = DefaultChoiceSource(MeasuredSize.DEFAULT)
    }
}
