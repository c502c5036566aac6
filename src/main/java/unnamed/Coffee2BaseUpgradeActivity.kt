package unnamed

import android.app.Activity

/**
 * The result codes the profile upgrade screen (coffee2 base upgrade) answers with: a badge was
 * added, or a review was asked for. The screen itself is not in the tree; only its answers are.
 */
class Coffee2BaseUpgradeActivity private constructor() {
    companion object {
        const val RESULT_ADD_BADGE = Activity.RESULT_FIRST_USER + 1
        const val RESULT_ADD_REVIEW = Activity.RESULT_FIRST_USER + 2
    }
}
