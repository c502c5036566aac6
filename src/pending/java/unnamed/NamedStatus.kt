/*
 * Holds a fixed name and ItemStatus and returns them unchanged.
 */
package unnamed

class NamedStatus(private val name: String, private val status: ItemStatus) : StatusHolder {
    override fun getName() = name

    override fun getStatus() = status
}
