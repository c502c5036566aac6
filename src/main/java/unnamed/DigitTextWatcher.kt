package unnamed

import android.text.Editable
import android.widget.EditText
import com.norlanor.components.AuthCodeInputView

/** Keeps one digit a box: a typed digit moves on to the next box; a pasted code fills the boxes. */
class DigitTextWatcher(private val view: AuthCodeInputView, private val editText: EditText) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        if (text.length > 1) {
            if (text.length == view.digitViews.size) view.setCode(text) else editText.setText(text.takeLast(1))
            return
        }
        val index = view.digitViews.indexOf(editText)
        if (text.length == 1 && index + 1 < view.digitViews.size) view.digitViews[index + 1].requestFocus()
    }
}
