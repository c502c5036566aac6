/*
 * An offset mapping that returns every index unchanged. A non-negative index within targetMax
 * (forward) or sourceMax (backward) is first checked against the other bound.
 */
package unnamed

internal class BoundedIntConverter(val sourceMax: Int, val targetMax: Int) :
    OffsetMapping {
    override fun convertForward(index: Int): Int {
        when {
            index < 0 -> return index
            index <= targetMax -> OffsetChecks.checkForward(index, sourceMax, index)
        }
        return index
    }

    override fun convertBackward(index: Int): Int {
        when {
            index < 0 -> return index
            index <= sourceMax -> OffsetChecks.checkBackward(index, targetMax, index)
        }
        return index
    }
}
