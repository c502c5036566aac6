/*
 * Two restart modes, Restart and Reverse, with ordinals 0 and 1.
 */
package unnamed

enum class RestartMode {
    Restart, Reverse
}
