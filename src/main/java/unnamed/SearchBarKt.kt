/*
 * Shows a search screen in a Scaffold whose text starts as the given title, and guards leaving it.
 * Back from the top bar or the system back gesture opens a discard dialog whenever the edited text
 * differs from the title; otherwise onBackClick runs directly. The editable value and the dialog
 * flag are remembered state shared by the top bar, the content and the dialog.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog

@Composable
fun SearchBar(
    title: String,
    onBackClick: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    snackbarHostState: SnackbarHostState,
    enabled: Boolean
) {
    // Keyed on title, so a new title resets the edit; the cursor starts at the end, e.g. title
    // "cats" gives selection 4.
    val textFieldValue = remember(title) { mutableStateOf(TextFieldValue(title, TextRange(title.length))) }
    val showDiscardDialog = remember { mutableStateOf(false) }

    // Leaving with edited text asks for confirmation first.
    val onBack = remember(title, onBackClick, textFieldValue) {
        {
            if (textFieldValue.value.text != title) {
                showDiscardDialog.value = true
            } else {
                onBackClick()
            }
        }
    }

    if (showDiscardDialog.value) {
        Dialog(onDismissRequest = { showDiscardDialog.value = false }) {
            DiscardChangesDialog(onBackClick, showDiscardDialog)
        }
    }

    // System back is intercepted only while the text is edited; with unchanged text the default
    // back handling applies.
    BackHandler(
        enabled = textFieldValue.value.text != title,
        onBack = { showDiscardDialog.value = true }
    )

    Scaffold(
        modifier = modifier,
        topBar = { SearchTopBar(onBack, enabled) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = AppTheme.colors.surface,
        contentWindowInsets = WindowInsets.systemBars
    ) { innerPadding ->
        SearchBarContent(innerPadding, onValueChange, textFieldValue, enabled, title)
    }
}
