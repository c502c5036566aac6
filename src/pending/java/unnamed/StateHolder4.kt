/*
 * Each instance creates and holds its own StateStore as store.
 */
package unnamed

class StateHolder4 {
    val store = StateStore()
}
