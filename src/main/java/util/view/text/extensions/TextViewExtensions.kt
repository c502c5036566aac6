package util.view.text.extensions

import android.widget.TextView

/**
 * Sets [text] only when it differs from what the view shows, so an unchanged text causes no relayout.
 */
fun TextView.setTextIfChanged(text: CharSequence?) {
    if (this.text?.toString() != text?.toString()) this.text = text
}
