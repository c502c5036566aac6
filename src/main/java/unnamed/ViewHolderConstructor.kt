/*
 * Function object that wraps a given View in a new InputMethodHelper.
 */
package unnamed

import android.view.View

class ViewHolderConstructor : (View) -> InputMethodHelper {
    override fun invoke(p1: View): InputMethodHelper = InputMethodHelper(p1)
}
