/*
 * Panel wraps basicInputField with the app's input styling: minimum intrinsic height, a
 * rectangular themed background, and 16 by 8 padding. Defaults take colours and typography from
 * AppTheme, so callers usually pass only the text, callbacks, keyboard settings and decoration.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun Panel(
    text:            String,
    onValueChange:   (String) -> Unit,
    modifier:        UiModifier,
    enabled:         Boolean,
    fontColor:       Long = AppTheme.colors.inputText,
    textStyle:       TextAppearance = AppTheme.typography.body,
    keyboardOptions: KeyboardSettings,
    keyboardActions: KeyboardCallbacks,
    maxLines:        Int = Int.MAX_VALUE,
    minLines:        Int = 1,
    cursorBrush:     FillBrush = SolidFillBrush(AppTheme.colors.cursor),
    decorationBox:   DecorationContent,
) {
    // The background comes before the padding in the chain, so the fill also covers the padded
    // area. fontColor replaces any colour already in textStyle.
    basicInputField(
        text,
        onValueChange,
        modifier
            .intrinsicHeight(IntrinsicSizing.Min)
            .filledBackground(AppTheme.colors.inputBackground, BoxShapes.rectangle)
            .padding(16f, 8f),
        enabled,
        textStyle.copy(color = fontColor),
        keyboardOptions,
        keyboardActions,
        false,
        maxLines,
        minLines,
        null,
        null,
        cursorBrush,
        decorationBox,
    )
}
