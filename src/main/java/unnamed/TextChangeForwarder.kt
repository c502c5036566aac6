/*
 * A TextWatcher that passes only onTextChanged, with its four arguments unchanged, to the
 * InputChangedCallback; the before and after events are ignored.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class TextChangeForwarder(
    @JvmField val listener: InputChangedCallback
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // no-op
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        listener.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(
        s: Editable?
    ) {
        // no-op
    }
}
