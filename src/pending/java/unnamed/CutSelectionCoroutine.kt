/*
 * Runs in a fixed order: it first replaces the field value through onCut and resets the handles
 * and magnifier, then copies the removed text to the clipboard outside the branch, so nothing is
 * copied when no cut happened.
 */
package unnamed

/**
 * 剪切当前选中的文本：若选区非折叠且 [TextFieldSelectionManager.isFocused] 为 true，
 * 则用选区前后的文本拼接成新值、将光标折叠到选区起点，
 * 随后把被选中的文本写入剪贴板（若存在剪贴板）。
 */
internal suspend fun cutSelection(selectionManager: TextFieldSelectionManager) {
    // 仅在确实执行剪切时才被赋值；为 null 时不写剪贴板。
    var annotatedText: AnnotatedText? = null

    // 选区折叠（没有选中文本）或未获得焦点时不做任何修改。
    if (!selectionManager.value.selection.isCollapsed && selectionManager.isFocused()) {
        // 选中的文本
        annotatedText = TextFieldValues.selectedText(selectionManager.value)
        val textBefore = TextFieldValues.textBefore(selectionManager.value, selectionManager.value.annotatedText.text.length)
        val textAfter = TextFieldValues.textAfter(selectionManager.value, selectionManager.value.annotatedText.text.length)

        // 选区前后的文本拼接为剪切后的文本
        val builder0 = AnnotatedText.Builder(textBefore)
        builder0.append(textAfter)
        val annotatedTextTrimmed = builder0.build()

        // 光标放在原选区较小的一端，例如选中 [3,7) 后光标位于 3。
        val t = minOf(selectionManager.value.selection.start, selectionManager.value.selection.end)
        // Packing t twice gives an empty range, so nothing stays selected after the cut.
        val updatedValue: TextFieldValue = TextFieldSelectionManager.buildPayload(
            annotatedTextTrimmed,
            Ranges.pack(t, t)
        )

        selectionManager.onCut(updatedValue)

        // The handles are hidden because no selection remains to drag.
        selectionManager.setHandleState(HandleState.None)
        // When magnifierState is null this step is skipped.
        selectionManager.magnifierState?.forceSnapshot = true
    }

    // The value is non-null only if the cut branch ran.
    annotatedText?.let {
        // 没有剪贴板时文本已被删除，但不会写入任何剪贴板。
        selectionManager.clipboardManager?.setClipEntry(
            ClipEntries.fromText(it)
        )
    }
}
