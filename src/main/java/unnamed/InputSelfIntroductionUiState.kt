/*
 * Holds the self-introduction input text, which defaults to empty.
 */
package unnamed

data class InputSelfIntroductionUiState(
    val text: String = ""
)
