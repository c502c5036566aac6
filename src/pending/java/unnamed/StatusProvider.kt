package unnamed

/**
 * Gives the implementing object a name and a current Status2.
 */
interface StatusProvider {

    fun getName(): String

    fun getStatus(): Status2
}
