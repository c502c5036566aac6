/*
 * Lays out the chip picker in a Scaffold. The top bar holds the title, plus a back button only
 * while editing. Below it, a scrolling column holds every chip wrapped in a FlowRow, an optional
 * free-text row and a full-width save button. Only the draft text lives in this composable. Chip
 * selection, added items and saving all go back to the caller through the lambdas.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.myprofile.ChipItem

/** The chips to choose from ([ChipListContent] each), a field that adds one of my own through [onAddItem] if given, and save. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ChipSelectionContent(
    items: List<ChipItem>,
    onAddItem: ((String) -> Unit)?,
    onChipClicked: (ChipItem) -> Unit,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier,
    inputController: SnackbarHostState,
    isEditing: Boolean,
    title: String = stringResource(R.string.profile_interests),
) {
    // The draft keyword survives recomposition, but it resets when the composable leaves the
    // composition.
    val added = remember { mutableStateOf("") }
    Scaffold(
        modifier = modifier,
        topBar = { TopAppBar(title = { Text(title) }, navigationIcon = { if (isEditing) TextButton(onClick = onBack) { Text("<") } }) },
        snackbarHost = { SnackbarHost(inputController) },
        containerColor = AppTheme.colors.surface,
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chip gets the whole list plus its own index. ChipListContent looks the chip
                // up itself, so an index out of range draws nothing.
                for (index in items.indices) ChipListContent(items, onChipClicked, index)
            }
            // Passing null for onAddItem, as ChipSectionScreen does, hides the whole add row.
            if (onAddItem != null) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(added.value, { added.value = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.profile_keyword_add_hint)) })
                // A blank entry is dropped and only clears the field. Otherwise the trimmed text
                // is passed, so "  hiking " becomes "hiking", and the field empties either way.
                TextButton(onClick = {
                    if (added.value.isNotBlank()) onAddItem(added.value.trim())
                    added.value = ""
                }) { Text(stringResource(R.string.profile_keyword_add)) }
            }
            // Save only calls onSubmit, and the outcome comes back through the caller, which shows
            // failures in the snackbar host passed as inputController.
            Button(onClick = onSubmit, Modifier.fillMaxWidth()) { Text(stringResource(R.string.profile_edit_save)) }
        }
    }
}
