/*
 * Click callback bound either to FormViewModel.submit or to TranslationViewModel's translation
 * toggle; the constructor chosen sets variant, and invoke branches on it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Extends a bound function reference so the receiver, name and signature passed to super describe
 * the bound method.
 */
class ClickActionHandler : BoundFunctionReference, () -> Unit {
    val variant: Int

    constructor(viewModel: TranslationViewModel) : super(
        0,
        viewModel,
        TranslationViewModel::class.java,
        "onTranslationClick",
        "onTranslationClick()V",
        0
    ) {
        variant = 1
    }

    /**
     * Variant 0 calls submit on the receiver; any other variant runs the translation toggle.
     */
    override fun invoke() {
        when (variant) {
            0 -> (receiver as FormViewModel).submit()
            else -> {
                val viewModel = receiver as TranslationViewModel
                val state = viewModel.uiState
                when ((state.value as TranslationUiState).translationState) {
                    // TRANSLATABLE moves to TRANSLATING and then starts translation; TRANSLATED
                    // moves back to TRANSLATABLE; any other state, such as TRANSLATING, is
                    // ignored, so repeated taps do not start a second translation.
                    TranslationState.TRANSLATABLE -> {
                        // compareAndSet retry loop: if uiState changes between the read and the
                        // write, the value is read again, so a concurrent update is not
                        // overwritten.
                        do {
                            val value = state.value
                        } while (!state.compareAndSet(
                                value,
                                TranslationUiState.copyWith(value as TranslationUiState, null, null, 0, null, 0, null, null,
                                    null, null, null, TranslationState.TRANSLATING, null, false, 0, null, null, null, null,
                                    null, 0, null, null, null, null, false, false, false, false, null, null, null, false,
                                    -8193, 15)
                            )
                        )
                        // Launched only after the state already reads TRANSLATING.
                        viewModel.viewModelScope.launch(block = TranslateCoroutine(viewModel, null))
                    }
                    TranslationState.TRANSLATED -> {
                        do {
                            val value = state.value
                        } while (!state.compareAndSet(
                                value,
                                TranslationUiState.copyWith(value as TranslationUiState, null, null, 0, null, 0, null, null,
                                    null, null, null, TranslationState.TRANSLATABLE, null, false, 0, null, null, null, null,
                                    null, 0, null, null, null, null, false, false, false, false, null, null, null, false,
                                    -8193, 15)
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Binds to FormViewModel.submit and selects variant 0.
     */
    constructor(target: Any) : super(0, target, FormViewModel::class.java, "submit", "submit()V", 0) {
        variant = 0
    }
}
