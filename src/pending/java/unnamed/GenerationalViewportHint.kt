/*
 * Pairs a ViewportHint with the generation id it was produced under.
 */
package unnamed

internal data class GenerationalViewportHint(val generationId: Int, val hint: ViewportHint)
