/*
 * A Compose editor for basic profile info on EditBasicInfoViewModel. The screen reads
 * readOnlyUiState, and every input writes back through uiState.update with a copied state.
 * EditInfoForm wraps the inputs with cancel and save buttons. It also collects the view model's
 * eventFlow, so a submit's outcome comes back as a Saved or Error event. Field is the shared
 * full-width labelled text input.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DorvaLia.R
import kotlinx.coroutines.flow.update

/** The basic-info editor: nickname, job, workplace, school, height and MBTI; saving closes it, a failure is toasted. */
@Composable
fun EditBasicInfoScreen(onBackPressed: () -> Unit, viewModel: EditBasicInfoViewModel = viewModel()) {
    // collectAsState recomposes the screen each time a new state value is emitted.
    val uiState by viewModel.readOnlyUiState.collectAsState()
    // Both callbacks are onBackPressed, so a successful save leaves the screen the same way cancel
    // does.
    EditInfoForm(viewModel, onCancel = onBackPressed, onSaved = onBackPressed) {
        OutlinedTextField(uiState.nickname, { v -> viewModel.uiState.update { it.copy(nickname = v) } },
            Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.profile_nickname)) })
        // The current-location button is composed only while the state enables it.
        if (uiState.currentLocationEnabled) {
            TextButton(onClick = viewModel::enterCurrentLocation) { Text(stringResource(R.string.profile_current_location)) }
        }
        // Job, company, school and mbti are wrappers, and only their inner value is replaced. Any
        // other property of the wrapper is kept by copy.
        Field(R.string.profile_job, uiState.job.value) { v -> viewModel.uiState.update { it.copy(job = it.job.copy(value = v)) } }
        Field(R.string.profile_workplace, uiState.company.value) { v -> viewModel.uiState.update { it.copy(company = it.company.copy(value = v)) } }
        Field(R.string.profile_education, uiState.school.value) { v -> viewModel.uiState.update { it.copy(school = it.school.copy(value = v)) } }
        Field(R.string.profile_height, uiState.height.value.value) { v ->
            viewModel.uiState.update { it.copy(height = it.height.copy(value = RangeValidator(v, true))) }
        }
        if (uiState.height.value.error != null) Text(stringResource(R.string.profile_height_invalid), color = AppTheme.colors.accent)
        Field(R.string.profile_mbti, uiState.mbti.value) { v -> viewModel.uiState.update { it.copy(mbti = it.mbti.copy(value = v)) } }
    }
}

/** The profile editors' frame on [viewModel]: cancel and save above [content]; a save runs [onSaved], a failure is toasted. */
@Composable
internal fun EditInfoForm(viewModel: EditBasicInfoViewModel, onCancel: () -> Unit, onSaved: () -> Unit, content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Keyed on the view model, collection restarts only when a different instance is passed. It is
    // cancelled when the form leaves composition.
    LaunchedEffect(viewModel) {
        // An Error whose throwable has no message is toasted with the generic edit-failed string
        // instead.
        viewModel.eventFlow.collect { event ->
            when (event) {
                EditBasicInfoEvent.Saved -> onSaved()
                is EditBasicInfoEvent.Error -> Toast.makeText(
                    context, event.throwable.message ?: context.getString(R.string.profile_edit_failed), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    // The column scrolls vertically, so long content stays reachable below the status bar padding.
    Column(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onCancel) { Text(stringResource(R.string.Cancel)) }
            // Save only calls submit. The result arrives later as an event through the collector
            // above.
            TextButton(onClick = viewModel::submit) { Text(stringResource(R.string.profile_edit_save)) }
        }
        content()
    }
}

@Composable
internal fun Field(label: Int, value: String?, onChange: (String) -> Unit) {
    // A null value is shown as empty text. The label argument is a string resource id.
    OutlinedTextField(value.orEmpty(), onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
}
