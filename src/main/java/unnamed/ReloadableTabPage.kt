/*
 * Implementers must supply dispose; onReleased is optional and does nothing by default.
 */
package unnamed

interface ReloadableTabPage {
    fun onReleased() = Unit

    fun dispose()


}
