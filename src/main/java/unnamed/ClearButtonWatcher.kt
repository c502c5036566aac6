/*
 * Keeps the clear button shown only while the watched text is non-empty, updating on each change;
 * the other two callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ClearButtonWatcher(
    val binding: ProfileMessageInterestBottomSheetBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()) {
            binding.buttonClear.visibility = View.VISIBLE
        } else {
            // GONE also frees the button's space when text is empty or null.
            binding.buttonClear.visibility = View.GONE
        }
    }

}
