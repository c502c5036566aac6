/*
 * Selects, for each viewport candidate, its viewport bounds' extent.
 */
package unnamed

val ProfileCoroutineSelector = { candidate: ViewportCandidate ->
    candidate.viewportBounds.extent()
}
