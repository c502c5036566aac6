/*
 * Declares a single dispose call for releasing something, with no state of its own.
 */
package unnamed

internal interface Disposable4 {
    fun dispose()
}
