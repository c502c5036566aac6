/*
 * Three load phases declared in order, so their ordinals follow Initial, Main, Final.
 */
package unnamed

enum class LoadPhase { Initial, Main, Final }
