/*
 * Lifecycle contract with three separate hooks: dispose, reset and release.
 */
package unnamed

interface Releasable {
    fun dispose()

    fun reset()

    fun onRelease()
}
