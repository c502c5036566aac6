/*
 * A text span whose click passes its action to the action's listener; nothing happens when that
 * listener is null.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(@JvmField val action: LinkAction) : ClickableSpan() {
    override fun onClick(view: View) {
        action.listener()?.onClick(action)
    }
}
