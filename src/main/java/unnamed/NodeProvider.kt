/*
 * Declares one method through which implementers supply a CandySource.
 */
package unnamed

interface NodeProvider {

    fun getNode(): CandySource
}
