/*
 * One sign-up field's state: an optional value, an error flag and an error text.
 */
package unnamed

data class SignUpInputFieldUiState<T>(
    val isError: Boolean = false,
    val errorText: String = "",
    val value: T? = null
)
