/*
 * Maps a scroll capture candidate to its depth as an Int selector.
 */
package unnamed

private class ValueSelector3 : (ScrollCaptureCandidate) -> Int {
    override fun invoke(candidate: ScrollCaptureCandidate): Int {
        return candidate.depth
    }
}
