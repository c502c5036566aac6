/*
 * Keeps each sign-up profile field as an InputFieldUiState and derives the labels and checks the
 * sign-up screens use. Validity is computed on every read, so each copy with a changed field is
 * judged afresh. isValid and isComplete check different sets of fields.
 */
package unnamed

/** A sign-up field's state: its error flag, error text and value (the sign-up screens' name for it). */
typealias InputFieldUiState<T> = SignUpInputFieldUiState<T>

/**
 * Every field starts as a default InputFieldUiState, so a fresh state fails both checks until
 * values are set.
 */
data class SignUpProfileUiState(
    val gender: InputFieldUiState<Int> = InputFieldUiState(),
    val age: InputFieldUiState<String> = InputFieldUiState(),
    val nickname: InputFieldUiState<String> = InputFieldUiState(),
    val job: InputFieldUiState<String> = InputFieldUiState(),
    val region: InputFieldUiState<Int> = InputFieldUiState(),
    val height: InputFieldUiState<Int> = InputFieldUiState(),
    val bodyType: InputFieldUiState<Int> = InputFieldUiState(),
    val style: InputFieldUiState<Int> = InputFieldUiState(),
    val alcohol: InputFieldUiState<Int> = InputFieldUiState(),
    val smoking: InputFieldUiState<Int> = InputFieldUiState(),
    val workplace: InputFieldUiState<String> = InputFieldUiState(),
    val school: InputFieldUiState<String> = InputFieldUiState(),
    val mbti: InputFieldUiState<String> = InputFieldUiState(),
    val religion: InputFieldUiState<Int> = InputFieldUiState(),
    // the sign-up profile screen's further fields (SignUpProfileActivity)
    val birthday: InputFieldUiState<String> = InputFieldUiState(),
    val weight: InputFieldUiState<Int> = InputFieldUiState(),
    val kakaoId: InputFieldUiState<String> = InputFieldUiState(),
    val birthYear: InputFieldUiState<Int> = InputFieldUiState(),
    val interests: InputFieldUiState<Int> = InputFieldUiState(),
    val married: InputFieldUiState<String> = InputFieldUiState(),
    val birthMonth: InputFieldUiState<String> = InputFieldUiState(),
    val email: InputFieldUiState<String> = InputFieldUiState(),
) {
    // Only 0 gives "male"; any other value, null included, gives "female".
    val genderLabel get() = if (gender.value == 0) "male" else "female"

    // Needs ten fields free of errors and all ten set, with age, nickname and job also not empty.
    // workplace, school, mbti, religion and every field after religion play no part here. Example:
    // a state with nickname "" is invalid even if its error flag is off.
    val isValid: Boolean
        get() = !gender.isError &&
                !age.isError &&
                !nickname.isError &&
                !job.isError &&
                !region.isError &&
                !height.isError &&
                !bodyType.isError &&
                !style.isError &&
                !alcohol.isError &&
                !smoking.isError &&
                // validations
                gender.value != null &&
                region.value != null &&
                height.value != null &&
                bodyType.value != null &&
                alcohol.value != null &&
                smoking.value != null &&
                !nickname.value.isNullOrEmpty() &&
                !age.value.isNullOrEmpty() &&
                !job.value.isNullOrEmpty() &&
                style.value != null

    /**
     * What the sign-up profile screen needs before it goes on: gender, birthday, nickname, region, height and
     * smoking have a value and no field shows an error.
     */
    val isComplete: Boolean
        get() = listOf(gender, birthday, nickname, region, height, smoking).all { it.value != null && it.value != "" } &&
                listOf(gender, birthday, nickname, region, height, smoking, weight, kakaoId, birthYear, interests,
                    married, birthMonth, religion, email).none { it.isError }
}
