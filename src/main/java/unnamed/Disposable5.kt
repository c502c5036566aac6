/*
 * Declares a one-method contract: close, with no arguments or result.
 */
package unnamed

interface Disposable5 {
    fun close()
}
