package unnamed

import androidx.fragment.app.Fragment

/** Whether the call screen was opened for fast matching (its "isFastMatching" extra, set by NavigationHandler). */
class FastMatchingFlagProvider(private val fragment: Fragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.requireActivity().intent.getBooleanExtra("isFastMatching", false)
}
