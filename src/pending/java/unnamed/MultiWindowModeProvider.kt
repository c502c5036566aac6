/*
 * Lets callers subscribe and unsubscribe consumers that receive multi-window mode change
 * information.
 */
package unnamed

interface MultiWindowModeProvider {
    fun addOnMultiWindowModeChangedListener(
        listener: Consumer<MultiWindowModeInfo>
    )

    fun removeOnMultiWindowModeChangedListener(
        listener: Consumer<MultiWindowModeInfo>
    )
}
