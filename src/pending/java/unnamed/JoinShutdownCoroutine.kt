/*
 * Extension property that is true only when the state equals Recomposer.d.ShutDown.
 */
package unnamed

val Recomposer.d.isShutDown: Boolean
    inline get() = this == Recomposer.d.ShutDown
