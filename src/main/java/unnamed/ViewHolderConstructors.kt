/*
 * Holds one shared instance of that constructor, exposed to Java as a plain field.
 */
package unnamed

import android.view.View

object ViewHolderConstructors {
    @JvmField
    val viewHolderConstructor: (View) -> InputMethodHelper = ViewHolderConstructor()
}
