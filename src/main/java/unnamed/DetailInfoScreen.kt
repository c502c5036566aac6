package unnamed

import android.app.Activity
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

/**
 * The profile's more-info page (DetailInfoActivity): job, workplace, school and MBTI, the field named by
 * [startDestination] (a ProfileField route) first. Saving hands RESULT_OK to [finishWithResult] and closes through
 * [finish]; cancel only closes.
 */
@Composable
fun DetailInfoScreen(
    finishWithResult: (Int) -> Unit,
    finish: () -> Unit,
    startDestination: String?,
    viewModel: EditBasicInfoViewModel = viewModel(),
) {
    val uiState by viewModel.readOnlyUiState.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                EditBasicInfoEvent.Saved -> {
                    finishWithResult(Activity.RESULT_OK)
                    finish()
                }
                is EditBasicInfoEvent.Error -> Toast.makeText(
                    context, event.throwable.message ?: context.getString(R.string.profile_edit_failed), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    val fields = listOf(
        Triple(ProfileField.Job, R.string.profile_job, uiState.job.value) to { v: String ->
            viewModel.uiState.update { it.copy(job = it.job.copy(value = v)) }
        },
        Triple(ProfileField.Company, R.string.profile_workplace, uiState.company.value) to { v: String ->
            viewModel.uiState.update { it.copy(company = it.company.copy(value = v)) }
        },
        Triple(ProfileField.School, R.string.profile_education, uiState.school.value) to { v: String ->
            viewModel.uiState.update { it.copy(school = it.school.copy(value = v)) }
        },
        Triple(ProfileField.MBTI, R.string.profile_mbti, uiState.mbti.value) to { v: String ->
            viewModel.uiState.update { it.copy(mbti = it.mbti.copy(value = v)) }
        },
    ).sortedBy { if (it.first.first.route == startDestination) 0 else 1 }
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
            TextButton(onClick = finish) { Text(stringResource(R.string.Cancel)) }
            TextButton(onClick = viewModel::submit) { Text(stringResource(R.string.profile_edit_save)) }
        }
        fields.forEach { (field, onChange) ->
            OutlinedTextField(field.third.orEmpty(), onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(field.second)) })
        }
    }
}
