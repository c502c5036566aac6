/*
 * Holds a description string together with an isAwake flag.
 */
package unnamed

class TitleWithFlag(val description: String, val isAwake: Boolean)
