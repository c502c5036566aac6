/*
 * Renders the job step of profile input by combining a resource list of job names with a custom
 * entry inside the shared input layout. The selected job text, a gesture state and a next-enabled
 * flag are remembered here and handed to both content lambdas, which read and change them. When
 * the field changes, a stored value not found in the list is restored as the selection. In edit
 * mode this also makes a scroll request. The button state passed to the layout is derived from the
 * selection length and the field value.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.DorvaLia.R

@Composable
fun InputJobScreen(
    field: ProfileInputField<String>,
    onContinue: (String) -> Unit,
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier.Companion,
    isEdit: Boolean = DefaultStateHolder.LocalIsEdit.current
) {
    val jobs = stringArrayResource(R.array.signup_jobs)
    val selectedChipJob =
        remember { mutableStateOf("") }
    val scrollState =
        remember { mutableStateOf(GestureState()) }
    val tracker = AppLocals.LocalTracker.current
    val isNextEnabled =
        remember { mutableStateOf(!isEdit) }
    // True only above 15 characters, for example a 16-character entry; the same limit bounds the
    // enabled range below.
    val customJob =
        selectedChipJob.value.length > 15
    // Keyed on field, so the restore runs again whenever a different field instance is passed in.
    LaunchedEffect(field) {
        val fieldValue = field.value
        // A value equal to a list entry, or null or empty, leaves the selection as the empty
        // string.
        if (!ArgsUtils.contains(jobs, fieldValue) && !fieldValue.isNullOrEmpty()) {
            selectedChipJob.value = fieldValue
            if (isEdit) {
                GestureState.request(scrollState.value)
            }
        }
    }
    // Shadows the parameter, so the layout gets the caller's modifier wrapped with the click
    // action, remembered per tracker.
    val modifier =
        ClickableHelper.clickable(
            modifier,
            null,
            null,
            false,
            null,
            remember(tracker) { JobTitleClickAction(tracker, 0) }
        )
    val title = stringResource(R.string.signup_profile_job_title)
    // A job of 1..15 chars is selected, or nothing is selected yet but the field already holds a value
    val currentFieldValue = field.value
    // For example, "Nurse" selected gives isNextEnabled; a 20-character selection gives false; no
    // selection with field "Teacher" gives isNextEnabled; no selection with a null field gives
    // false.
    val shouldDisableButton =
        when {
            selectedChipJob.value.length == 0 && currentFieldValue != null &&
                !StringChecks.isBlank(currentFieldValue) -> isNextEnabled.value
            selectedChipJob.value.length in 1..15 -> isNextEnabled.value
            else -> false
        }
    FieldComponents.InputLayout(
        title,
        onBackPress,
        modifier,
        null,
        isEdit,
        false,
        shouldDisableButton,
        null,
        null,
        false,
        0.0f,
        SignupFieldContent(
            onContinue,
            onBackPress,
            customJob,
            selectedChipJob,
            scrollState,
            isNextEnabled
        ),
        JobChipsContent(
            tracker,
            onBackPress,
            onContinue,
            selectedChipJob,
            isNextEnabled,
            field,
            jobs
        )
    )
}
