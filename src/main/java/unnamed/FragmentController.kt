package unnamed

import androidx.fragment.app.Fragment

object FragmentController {
    /**
     * Replaces [fragment] in its container with the one [factory] builds, under [tag], unless a
     * fragment with that tag is already there.
     */
    fun goToRemovableFragmentFromBottomSheet(fragment: Fragment, factory: () -> Fragment, tag: String) {
        val manager = fragment.parentFragmentManager
        if (manager.findFragmentByTag(tag) != null) return
        manager.beginTransaction()
            .replace(fragment.id, factory(), tag)
            .commitAllowingStateLoss()
    }
}
