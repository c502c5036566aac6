/*
 * Function that returns its Boolean argument unchanged; IDENTITY is one shared instance to reuse.
 */
package unnamed

class IdentityBooleanMapper : Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean): Boolean {
        return value
    }

    companion object {
        val IDENTITY = IdentityBooleanMapper()
    }
}
