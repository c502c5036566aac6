/*
 * Gives a view lazy access to the system InputMethodManager and passes that view's selection and
 * composition ranges on to it.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A helper class to access [InputMethodManager] via a lazy [manager] accessor.
 */
class InputMethodHelper(private val view: View) {

    /**
     * NONE mode adds no locking, and the service lookup runs only when manager is first read.
     */
    private val lazyManager = kotlin.lazy(kotlin.LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    val manager: InputMethodManager
        get() = lazyManager.value

    fun updateSelection(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    ) {
        // Reports the ranges for the wrapped view, not for whichever view has focus.
        manager.updateSelection(
            view,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd
        )
    }
}
