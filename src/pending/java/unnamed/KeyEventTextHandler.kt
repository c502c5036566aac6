/*
 * Printable key-down characters are first merged with any pending dead-key accent and then
 * committed as one CommitTextCommand, but only while editable. Every other key-down goes through
 * the key mapping: a SelectionNavigator over the current value runs the mapped command, and
 * onValueChange is called only when the text or the selection changed.
 */
package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent

/**
 * [keyEvent] 입력 이벤트를 처리하여 현재 텍스트 상태에 어떤 변화가 생기는지 판단
 * 입력된 문자가 텍스트에 추가되어야 하는 경우 CommitTextCommand를 생성 
 * 키이벤트가 처리되었는지 여부를 리턴
 */
internal class KeyEventTextHandler(private val receiver: ProcessorState) :
    Function1<KeyInputEvent, Boolean> {
    override fun invoke(keyEvent: KeyInputEvent): Boolean {
        val nativeKeyEvent: KeyEvent = keyEvent.nativeKeyEvent
        val composingInputProcessor: Preprocessor = receiver.selectionState
        val isInComposition: Boolean = receiver.editable
        var editsComposingRegion = true
        var nonComposingCommand: CommitTextCommand? = null
        // Action 0 is KeyEvent.ACTION_DOWN; control characters are skipped, including 0, which
        // getUnicodeChar returns when the key has no character.
        if (nativeKeyEvent.getAction() == 0 && !Character.isISOControl(nativeKeyEvent.getUnicodeChar())) {
            val deadKeyCombiner = receiver.deadKeyCombiner
            val unicodeChar = nativeKeyEvent.getUnicodeChar()
            // A combining accent is remembered and merged with the next character.
            val diacriticCharacter: Int?
            if ((unicodeChar and Int.MIN_VALUE) != 0) {
                // A set sign bit (KeyCharacterMap.COMBINING_ACCENT) marks a dead key, so its
                // masked accent is stored and nothing is committed for this event.
                deadKeyCombiner.deadCharacter = unicodeChar and 0x7fffffff
                diacriticCharacter = null
            } else {
                val deadCharacter = deadKeyCombiner.deadCharacter
                if (deadCharacter != null) {
                    deadKeyCombiner.deadCharacter = null
                    val combined = KeyCharacterMap.getDeadChar(deadCharacter, unicodeChar)
                    // getDeadChar returns 0 when the accent cannot combine with this character;
                    // the plain character is then committed and the accent is dropped.
                    diacriticCharacter = if (combined == 0) unicodeChar else combined
                } else {
                    diacriticCharacter = unicodeChar
                }
            }
            // Stays null after a dead key, so that event falls through to the key-mapping branch
            // below.
            nonComposingCommand =
                diacriticCharacter?.let { codePoint ->
                    CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                }
        }
        if (nonComposingCommand != null) {
            if (isInComposition) {
                receiver.applyCommands(listOf(nonComposingCommand))
                // The preprocessor's cached value is cleared after each committed character.
                composingInputProcessor.cachedValue = null
            } else {
                // A printable character while not editable is reported as unhandled.
                editsComposingRegion = false
            }
        } else if (KeyEventUtils.type(nativeKeyEvent) == 2) {
            // Key down: map the key to an editing command
            val command: Command? = receiver.keyMapping.map(nativeKeyEvent)
            // Commands that edit text run only while editable, whereas commands that leave the
            // text alone run in either state.
            if (command != null && (!command.editsText || isInComposition)) {
                val restarted = Flag()
                // Starts true; whatever value it holds after the session has run becomes the
                // result.
                restarted.value = true
                val inputSession =
                    InputSession(
                        command,
                        0,
                        receiver,
                        restarted,
                    )
                val originalValue = receiver.value
                val processor =
                    SelectionNavigator(
                        originalValue,
                        receiver.offsetMapping,
                        receiver.fieldState.layoutResult(),
                        composingInputProcessor,
                    )
                inputSession.invoke(processor)
                val displayText = processor.displayText
                if (
                    processor.selection != originalValue.selection ||
                    displayText != originalValue.annotatedString
                ) {
                    // copy keeps the original value's other fields and replaces only the text and
                    // the selection.
                    receiver.onValueChange(originalValue.copy(displayText, processor.selection))
                }
                // Set after every command that runs, even when the value did not change.
                receiver.undoManager?.forceNextSnapshot = true
                editsComposingRegion = restarted.value
            } else {
                editsComposingRegion = false
            }
        } else {
            editsComposingRegion = false
        }
        // true means handled; paths that neither commit a character nor run a mapped command
        // return false.
        return editsComposingRegion
    }
}
