/*
 * Marker interface with only an empty named companion, which gives other declarations a receiver
 * for companion extensions.
 */
package unnamed

interface FlingDecaySpec {

    companion object Companion
}
