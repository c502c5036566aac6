/*
 * Keeps two maps; when a key changes, each target registered for that key is passed to
 * removeMatching with the observers map and a KeyMatcher for the key.
 */
package unnamed

class ListenerRegistry4 {
  val keysToTargets: MutableValueMap<Any, Any> = mutableValueMapOf()
  val observers: MutableValueMap<Any, Any> = mutableValueMapOf()

  fun notifyKeyChanged(key: ObservedKey) {
    val valueObjects = keysToTargets.get(key)
    // A key maps either to a single ObservedTarget or to a collection of them, so both shapes are
    // handled, and a missing key does nothing.
    if (valueObjects != null) {
      if (valueObjects is ObjectCollection) {
        val list = valueObjects as MutableObjectCollection
        val elements = list.elements
        val size = list.size
        for (i in 0 until size) {
          removeMatching(
            observers,
            elements[i] as ObservedTarget,
            KeyMatcher(key, 0)
          )
        }
      } else {
        removeMatching(observers, valueObjects as ObservedTarget, KeyMatcher(key, 0))
      }
    }
  }
}
