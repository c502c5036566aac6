/*
 * Declares one accessor through which implementers supply a ProfileInput view state.
 */
package unnamed

interface ViewStateOwner {
    fun getViewState(): ProfileInput
}
