/*
 * Shows the clear button only while the watched text is non-empty, and hides it otherwise.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class EmptyTextVisibilityWatcher(
    val binding: ProfileMessageInterestBottomSheetBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null or empty sequence gives GONE, so the hidden button also takes no layout space.
        binding.buttonClear.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun afterTextChanged(s: Editable?) {}
}
