/*
 * Renders the school-name signup step around remembered state: the typed text in typeSelectedIndex
 * and a keyboard flag in keyboardShown. A launched effect may prefill the text from schoolState.
 * Both layout slots read and change that text, and Next's visibility and enablement are recomputed
 * from it on each composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.DorvaLia.R

@Composable
fun InputSchoolScreen(
    schoolState: Config<String>,
    onSchoolChange: (String?) -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
    isFirst: Boolean = LocalIsFirstInput.current,
) {
    val schools = StringArrayResource(R.array.signup_schools)

    val typeSelectedIndex = remember { mutableStateOf("") }

    val pagerState = remember { GestureState() }

    val yr = LocalHostStateReader.current

    val keyboardShown = remember { mutableStateOf(isFirst.not()) }

    // School names longer than 15 characters are not accepted.
    val isMatchNone = typeSelectedIndex.value.length > 15

    LaunchedEffect(Unit) {
        InputSchoolScreenEffect(schoolState, schools, isFirst, pagerState, typeSelectedIndex)
    }

    val clickModifier = modifier.noRippleClickable(null) { yr.clearFocus() }

    val titleText = StringResource(R.string.signup_profile_school_title)

    // Outside first input, an empty field with a saved school enables Next. Otherwise the text
    // must be 1 to 15 characters long, so 16 characters, or an empty field with no saved school,
    // disables it. On first input, keyboardShown must be true and the text at most 15 characters.
    val isNextEnabled = if (!isFirst) {
        val savedSchool = schoolState.value
        if (typeSelectedIndex.value.isNotEmpty() || savedSchool == null || savedSchool.isEmpty()) {
            typeSelectedIndex.value.length in 1..15
        } else {
            true
        }
    } else {
        keyboardShown.value && !isMatchNone
    }

    InputScreenLayout(
        titleText,
        onNext,
        clickModifier,
        isButtonVisible = !isFirst && !isMatchNone,
        isButtonEnabled = isNextEnabled,
        input = {
            SchoolNameInput(pagerState, onSchoolChange, onNext, isMatchNone, typeSelectedIndex, keyboardShown)
        },
        content = {
            SchoolSuggestions(yr, onNext, onSchoolChange, typeSelectedIndex, keyboardShown, schoolState, schools)
        },
    )
}
