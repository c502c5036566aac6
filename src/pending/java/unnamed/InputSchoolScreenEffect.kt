package unnamed

import androidx.compose.runtime.MutableState

/**
 * Puts a saved school that is not in [schools] into the input field.
 */
internal suspend fun InputSchoolScreenEffect(
    schoolState: Config<String>,
    schools: Array<String>,
    consumptionFactor: Boolean,
    pagerState: GestureState,
    typeSelectedIndex: MutableState<String>
) {
    val schoolName = schoolState.value

    // Null or empty values and names already in the list leave the field unchanged.
    if (
        schoolName != null && schoolName.isNotEmpty() &&
        !schools.contains(schoolName)
    ) {
        typeSelectedIndex.value = schoolName
        // Focus is requested only when the flag is true.
        if (consumptionFactor) {
            pagerState.requestFocus()
        }
    }
}
