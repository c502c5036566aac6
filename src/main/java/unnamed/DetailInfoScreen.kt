package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
    EditInfoForm(viewModel, onCancel = finish, onSaved = {
        finishWithResult(Activity.RESULT_OK)
        finish()
    }) {
        fields.forEach { (field, onChange) -> Field(field.second, field.third, onChange) }
    }
}
