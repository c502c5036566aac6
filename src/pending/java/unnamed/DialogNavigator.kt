/*
 * Navigator for dialog destinations. navigate pushes every entry onto the back stack state;
 * popBackStack pops up to the given entry, then marks complete each entry still listed after it.
 */
package unnamed

@Navigator.Name("dialog")
class DialogNavigator : Navigator<DialogNavigator.DialogDestination>(0) {

    override fun createDestination() = DialogDestination(this)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?) {
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        // If popUpTo is no longer listed after the pop, indexOf gives -1 and every remaining entry
        // is marked complete.
        val index = state.backStack.value.indexOf(popUpTo)
        state.backStack.value.forEachIndexed { itemIndex, entry ->
            if (itemIndex > index) {
                state.markComplete(entry)
            }
        }
    }

    class DialogDestination(
        navigator: DialogNavigator
    ) : NavDestination(navigator), DialogMarker {
        val config = DialogConfig(7)
        val content = DialogContents.DEFAULT
    }
}
