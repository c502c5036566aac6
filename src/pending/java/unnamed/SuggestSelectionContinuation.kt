/*
 * Builds a suspend function that asks a TextClassifier to suggest a selection around a packed
 * start and end range, using the strategy's default locales. The suggested bounds are packed into
 * a new range, which is returned as a PackedTextRange. On Android S and newer the request also
 * asks for a classification. If one comes back it is stored in classificationResult under the
 * strategy's lock; otherwise suggestionSelectionWithoutTimeout is called with the new range.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

/** Suggest a selection using an input [TextClassifier]. */
internal fun suggestSelection(
    selectionRange: Long,
    textClassificationStrategy: PlatformSelectionBehaviorsImpl,
    text: CharSequence,
): suspend (TextClassifier) -> PackedTextRange = { classifier ->
    val request =
        TextSelection.Request.Builder(
                text,
                PackedTextRange.getStart(selectionRange),
                PackedTextRange.getEnd(selectionRange)
            )
            .setDefaultLocales(textClassificationStrategy.defaultLocales())

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // TextSelection.Request only offers asking for a bundled classification from Android S
        // onward.
        request.setIncludeTextClassification(true)
    }

    val selection = classifier.suggestSelection(request.build())
    val range = TextRangeUtils.pack(selection.selectionStartIndex, selection.selectionEndIndex)

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || selection.textClassification == null) {
        // Covers both older releases and classifiers that returned no classification with the
        // selection.
        textClassificationStrategy.suggestionSelectionWithoutTimeout(text, range, classifier)
    } else {
        val lock = textClassificationStrategy.classificationLock
        // The lock is held while classificationResult is written and is released in finally, so a
        // failure during the write still unlocks it.
        lock.lock()
        try {
            val textClassification: TextClassification = selection.textClassification
            // The stored classification is paired with the text and the suggested range it belongs
            // to.
            textClassificationStrategy.classificationResult.value =
                SelectionClassification(text, range, textClassification)
        } finally {
            lock.unlock(null)
        }
    }

    PackedTextRange(range)
}
