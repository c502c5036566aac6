/*
 * Compose pieces of the self-introduction editor: the top bar, the text field with its save
 * button, and a prompt to leave without saving. The text lives in a MutableState that the caller
 * owns. The field writes each edit into that state, and the save button reads it back. The prompt,
 * likewise, only clears the caller's showDiscardDialog flag. None of these pieces saves or
 * navigates by itself; saving and going back happen only through the callbacks passed in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.DorvaLia.R

/** The self-introduction editor's bar: its title, and the way back when [enabled]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchTopBar(onBack: () -> Unit, enabled: Boolean) {
    // With enabled false, the navigation slot stays empty, so the bar offers no way back.
    TopAppBar(
        title = { Text(stringResource(R.string.profile_self_introduction_title)) },
        navigationIcon = { if (enabled) TextButton(onClick = onBack) { Text("<") } },
    )
}

/** The introduction being written, and the button that hands its text to [onValueChange] to save it. */
@Composable
internal fun SearchBarContent(
    innerPadding: PaddingValues,
    onValueChange: (String) -> Unit,
    textFieldValue: MutableState<TextFieldValue>,
    enabled: Boolean,
    title: String,
) {
    Column(Modifier.padding(innerPadding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The field is controlled: each edit replaces the whole shared value, selection included.
        // The box is at least 160 dp tall.
        OutlinedTextField(
            textFieldValue.value, { textFieldValue.value = it }, Modifier.fillMaxWidth().heightIn(min = 160.dp),
            placeholder = { Text(stringResource(R.string.profile_self_introduction_hint)) },
        )
        // Hands over only the plain text, not the selection that the TextFieldValue also holds.
        Button(onClick = { onValueChange(textFieldValue.value.text) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.profile_edit_save))
        }
    }
}

/** Asks whether to leave with the edit unsaved: leaving goes back through [onBackClick], staying hides the dialog. */
@Composable
internal fun DiscardChangesDialog(onBackClick: () -> Unit, showDiscardDialog: MutableState<Boolean>) {
    Column(Modifier.background(AppTheme.colors.surface).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.profile_edit_discard), color = AppTheme.colors.textPrimary)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { showDiscardDialog.value = false }) { Text(stringResource(R.string.Cancel)) }
            // The flag is cleared first, then onBackClick runs, so the prompt is hidden before the
            // way back begins.
            TextButton(onClick = { showDiscardDialog.value = false; onBackClick() }) { Text(stringResource(R.string.confirm)) }
        }
    }
}
