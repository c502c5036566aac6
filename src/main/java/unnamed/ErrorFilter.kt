/*
 * Contract that decides, from some data and a throwable, whether an error is handled.
 */
package unnamed

interface ErrorFilter {
    fun shouldHandle(data: Any?, cause: Throwable) : Boolean
}
