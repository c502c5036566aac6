/*
 * Shows an MBTI picker inside a ProfileTextField. The chosen type lives in remembered state, which
 * starts from config.value, or from "XXXX" when that is null or empty. Every change is reported
 * through onValueChange. Once no X is left and autoNext was set, onBack is called a single time.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.DorvaLia.R

@Composable
fun InputMBTIScreen(
    config: ProfileConfig.StringSelectionConfig,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    readOnly: Boolean = LocalDefaultState.current,
) {
    // Remembered state flag; it is cleared below after one automatic return so a later
    // edit does not close again.
    var isClickedAutoComplete by remember { mutableStateOf(config.autoNext) }
    var mbti by remember {
        mutableStateOf(
            if (!config.value.isNullOrEmpty()) config.value else "XXXX",
        )
    }
    // In read-only mode the field starts untouched, so the touched-based error cannot show until
    // the picker reports a change.
    var isTouched by remember { mutableStateOf(!readOnly) }

    // Keyed on mbti, so it runs once with the initial value and again after every change.
    LaunchedEffect(mbti) {
        onValueChange.invoke(mbti)

        if (!mbti.contains("X") && isClickedAutoComplete) {
            onBack.invoke()
            isClickedAutoComplete = false
        }
    }

    ProfileTextField(
        title = stringResource(id = R.string.signup_profile_mbti_title),
        isError = if (readOnly) {
            isTouched && (mbti == "XXXX" || !mbti.contains("X"))
        } else {
            !mbti.contains("X")
        },
        onClick = onBack,
        modifier = modifier,
        enabled = !readOnly,
    ) {
        MbtiTypePicker(
            selectedType = mbti,
            selectedTypeState = isTouched,
            modifier = it,
            onMbtiChanged = { changedType ->
                mbti = changedType
                isTouched = true
            },
        )
    }
}
