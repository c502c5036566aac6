/*
 * Marks a type that exposes an ExperimentVariantResolver as its layout state.
 */
package unnamed

interface LayoutStateOwner {
    val layoutState: ExperimentVariantResolver
}
