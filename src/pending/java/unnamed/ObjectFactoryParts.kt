/*
 * Collects unrelated helpers. One creates a ViewModel by reflection through its no-argument
 * constructor, reporting failures through InstantiationErrors or AccessErrors and returning null.
 * One wraps a state with the shared defaultWrapper unless it is already wrapped. Two set screen
 * fields, one chains an ApplyModifierElement onto a Compose Modifier, and one maps a rectangle's
 * top-left between layout nodes.
 */
package unnamed

import com.norlanor.presenter.profile.PhotoBookUploadActivity
import com.norlanor.presenter.sologram.search.SologramSearchActivity
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import androidx.lifecycle.ViewModel

/**
 * ObjectFactory's members that nothing in the app calls (copies of library internals and field setters of
 * fields the screens do not have); kept out of the build beside the injectors ActivityComponent calls.
 */
object ObjectFactoryParts {
    fun createInstance(c: Class<*>): ViewModel? {
        val mc: Constructor<*>
        try {
            // Only a declared no-argument constructor is looked up. A class with only
            // parameterized constructors is reported and yields null.
            mc = c.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            InstantiationErrors.fail("Cannot create an instance of ", c, e)
            return null
        }
        // A non-public constructor, such as a private one, is never invoked; it falls through to
        // AccessErrors.fail and yields null.
        if (Modifier.isPublic(mc.modifiers)) {
            try {
                // A class that is not a ViewModel fails this cast with an uncaught
                // ClassCastException. An exception thrown by the constructor arrives as an
                // uncaught InvocationTargetException.
                return mc.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                InstantiationErrors.fail("Cannot create an instance of ", c, e)
                return null
            } catch (e: IllegalAccessException) {
                InstantiationErrors.fail("Cannot create an instance of ", c, e)
                return null
            }
        }
        AccessErrors.fail(c, "Cannot create an instance of ")
        return null
    }

    /**
     * A single shared instance. Identity with it is how wrapState recognises a state it has
     * already wrapped.
     */
    @JvmField
    val defaultWrapper = DefaultWrapper(0)
    fun wrapState(state: WrappableState): WrappableState {
        if (state is WrappedState) return state
        // The comparison is by identity. A StateWrapper built around any other wrapper is wrapped
        // again, nesting one inside the other.
        return if ((state is StateWrapper) && (state.wrapper === defaultWrapper))
        // already wrapped
            state
        else
            StateWrapper(state, defaultWrapper)
    }

    fun wrapFlow(flow: ObservableState, key: Function1<*, *>): StateWrapper =
        StateWrapper(flow, key)

    fun injectSologramSearchField(instance: SologramSearchActivity, data: SologramSearchField) { instance.searchField = data }

    fun injectPhotoBookUploadField(instance: PhotoBookUploadActivity, data: PhotoBookUploadField) { instance.uploadField = data }


    fun applyModifier(
        modifier: androidx.compose.ui.Modifier,
        dragState: DragState,
        predicate: Function1<*, Boolean>,
        interaction: Interaction,
        otherPredicate: Function1<*, Boolean>,
    ): androidx.compose.ui.Modifier = modifier.then(ApplyModifierElement(dragState, predicate, interaction, otherPredicate))

    fun calculateIntersection(
        rawParams: RawParams,
        parentCoordinates: LayoutNode,
        childCoordinates: LayoutNode,
    ): RawParams {
        // Both nodes must be attached, or the result is RawParams.Empty.
        return if (parentCoordinates.isAttached() && childCoordinates.isAttached()) {
            val bounds = rawParams.topLeft()
            val topLeft =
                childCoordinates.localPositionOf(LayoutNodeUtils.findRoot(parentCoordinates), bounds)
            OffsetFactory.create(topLeft, rawParams.size())
        } else {
            RawParams.Empty
        }
    }
}
