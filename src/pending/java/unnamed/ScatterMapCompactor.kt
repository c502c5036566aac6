/*
 * Reports unresolved class hierarchies and visibility failures by throwing IllegalStateException,
 * and holds static helpers: two shared instances, a five-bit field extractor and an in-place
 * compaction of a sparse array map that drops TOMBSTONE entries.
 */
package unnamed

import java.util.ArrayList

class ScatterMapCompactor : HierarchyReporter, VisibilityReporter {

    override fun reportIncompleteHierarchy(classT: Extendable, unresolved: ArrayList<*>) {
        val unresolvedInternalNames = unresolved

        throw IllegalStateException("Incomplete hierarchy for class " + classT.name + ", unresolved classes " + unresolvedInternalNames)
    }

    override fun reportVisibilityFailure(d: VisibilityTarget) {
        throw IllegalStateException("Cannot infer visibility for $d")
    }

    companion object {
        @JvmField
        val SecondaryInstance = ScatterMapCompactor()
        @JvmField
        val PrimaryInstance = ScatterMapCompactor()

        @JvmStatic
        fun extractBits(metadata: Int, shift: Int): Int {
            // Keeps the five bits starting at shift, e.g. metadata 0x2A0 with shift 5 gives 0x15.
            return metadata.shr(shift).and(0x1f)
        }
        @JvmField
        val TOMBSTONE = Any()
        @JvmStatic
        fun compact(map: SparseArrayMap) {
            val size = map.size
            val keys = map.keys
            val values = map.values
            var step2 = 0 // write index
            // Live entries slide left in order; e.g. values A, TOMBSTONE, B become A, B with size
            // 2, and B's old value slot is nulled.
            for (step in 0 until size) {
                val value = values[step]
                if (value !== TOMBSTONE) {
                    if (step != step2) { // only write if not the same position
                        keys[step2] = keys[step]
                        values[step2] = value
                        values[step] = null
                    }
                    step2++
                }
            }

            map.garbage = false
            map.size = step2
        }
    }
}
