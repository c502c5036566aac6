/*
 * Returns a body that, run on a TextClassifier, passes actions, text, selection and that
 * classifier to SelectionActions.classifyAndShow.
 */
package unnamed

import android.view.textclassifier.TextClassifier

fun selectionToolbarCoroutine(
    actions: SelectionActions,
    text: CharSequence,
    selection: Long
): suspend TextClassifier.() -> Unit = {
    SelectionActions.classifyAndShow(actions, text, selection, this)
}
