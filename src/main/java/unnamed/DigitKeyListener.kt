package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.norlanor.components.AuthCodeInputView

/** Delete in an empty digit box moves back to the box before it and clears that digit. */
class DigitKeyListener(
    private val editText: EditText,
    private val index: Int,
    private val view: AuthCodeInputView,
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return false
        if (editText.text.isNotEmpty() || index == 0) return false
        val previous = view.digitViews[index - 1]
        previous.text.clear()
        previous.requestFocus()
        return true
    }
}
