package unnamed

import android.view.View

/** A select-mode field's focus listener: gaining focus counts as a click on the field. */
class FocusClickListener(private val listener: View.OnClickListener?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) listener?.onClick(view)
    }
}

/** Hands a view's focus changes (true when it gains focus) to [listener]. */
class FocusChangeCallback(private val listener: (Boolean) -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        listener(hasFocus)
    }
}
