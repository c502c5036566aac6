/*
 * Keeps an input session in step with a focus flag. run collects input.value as a snapshot flow,
 * and FocusEmitter starts a session through BaseIntentContract when the flag is true and value
 * reports focus, ending it otherwise. The finally block ends the session when collection stops.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

class TextFieldFocusCollector(
    private val value: DragState, private val input: HostState,
    private val lazyListState: ReferenceHolder, private val validator: TextFieldController,
    private val onEnterPressed: InputSessionOptions
) {
    private class FocusEmitter(
        private val value: DragState, private val lazyListState: ReferenceHolder,
        private val validator: TextFieldController,
        private val onEnterPressed: InputSessionOptions
    ) : FlowCollector<Boolean> {
        override suspend fun emit(isFocus: Boolean) {
            // Both must be true; a true flag while value is unfocused ends the session.
            if (isFocus && value.isFocused()) {
                val fieldValue = validator.currentValue()
                BaseIntentContract.startSession(lazyListState, value, fieldValue, onEnterPressed, validator.mapping)
            } else {
                BaseIntentContract.endSession(value)
            }
        }
    }

    suspend fun run() {
        try {
            snapshotFlow { input.value }.collect(FocusEmitter(value, lazyListState, validator, onEnterPressed))
        } finally {
            // the session is closed whether collecting ends normally or with an error
            BaseIntentContract.endSession(value)
        }
    }
}
