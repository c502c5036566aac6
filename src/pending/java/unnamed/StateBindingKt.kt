/*
 * Both composables build a context-menu modifier from their manager's actions and pass it, with
 * the content, to ChoiceScreen. The selection version always attaches the menu, while the
 * text-field version attaches it only when isMenuAvailable is true.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable

@Composable
public fun SelectionManagerContextMenu(
    selectionManager: SelectionManager,
    content: @Composable () -> Unit,
) {

        // Unlike the text-field version, this passes the manager's coroutineScope instead of
        // hostState and null where an end action would go.
        val content2 = ContextMenuModifierKt.contextMenu(
            ContextMenuHelperKt.provider(SelectionContextMenuCoroutine(selectionManager, null)),
            selectionManager.coroutineScope,
            SelectionUpdateAction(selectionManager, null),
            null,
            SelectionSwitchAction(selectionManager, 1)
        )
        ChoiceScreen(content2, content)
}

@Composable
public fun TextFieldContextMenu(
    textFieldSelectionManager: TextFieldSelectionManager,
    content: @Composable () -> Unit,
) {

    // Without an available menu, content is wrapped in the bare Modifier, so no context menu is
    // attached.
    if (!textFieldSelectionManager.isMenuAvailable) {
        val content2 = Modifier
        ChoiceScreen(content2, content)
        return
    }

    val modifier = ContextMenuModifierKt.contextMenu(
        ContextMenuHelperKt.provider(TextFieldContextMenuCoroutine(textFieldSelectionManager, null)),
        textFieldSelectionManager.hostState,
        TextFieldUpdateAction(textFieldSelectionManager, null),
        TextFieldEndAction(textFieldSelectionManager, null),
        TextFieldSwitchAction(textFieldSelectionManager, 2)
    )
    ChoiceScreen(modifier, content)
}
