/*
 * Adds a string label to the TimedDelay contract for implementers.
 */
package unnamed

interface Labeled : TimedDelay {
  val label: String
}
