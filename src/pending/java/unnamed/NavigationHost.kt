/*
 * Implementers must expose a navigationEventDispatcher property of type ep8.
 */
package unnamed

interface NavigationHost {
    val navigationEventDispatcher: ep8
}
