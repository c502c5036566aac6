/*
 * Scores a byte grid by scanning each row or each column for runs of equal values. Long runs add
 * to the total. The object also has a modifier helper that chains a layout block element.
 */
package unnamed

object PenaltyCalculator {
    fun computeRunPenalty(matrix: ByteGrid, isHorizontal: Boolean): Int {
        var n = 0
        // Horizontal scans walk height rows of width cells; vertical scans swap the two.
        var (outerDim, innerDim) = when (isHorizontal) {
            true -> matrix.height to matrix.width
            else -> matrix.width to matrix.height
        }
        repeat(outerDim) { o ->
            var runCount = 0
            var runColor: Byte = -1
            repeat(innerDim) { inner ->
                when (runColor == when (isHorizontal) {
                    // Horizontal reads bytes[line][cell], and vertical reads the transpose
                    // bytes[cell][line].
                    true -> matrix.bytes[o][inner]
                    else -> matrix.bytes[inner][o]
                }) {
                    true -> runCount += 1
                    else -> {
                        // A run of five or more adds its length minus two, so a run of 6 adds 4
                        // and a run of 4 adds nothing.
                        if (runCount >= 5) n += runCount - 2
                        runCount = 1
                        runColor  = when (isHorizontal) {
                            true -> matrix.bytes[o][inner]
                            else -> matrix.bytes[inner][o]
                        }
                    }
                }
            }
            // Scores the run still open when the line ends.
            if (runCount >= 5) n += runCount - 2
        }
        return n
    }

    /** Chains an element built from [block] onto this modifier. */
    fun Modifier.withLayoutBlock(block: LayoutBlock): Modifier =
            then(LayoutBlockElement(block))
}
