/*
 * Shows the company input step: a scaffold with title, description and Next button, whose
 * enablement depends on the text's length, wrapping InputCompanyScreenContent. In optional mode a
 * request on the gesture state is launched once. The whole screen is clickable and runs
 * HideOverlayAction.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

@Composable
fun InputCompanyScreen(
    state: ProfileInputField,
    onFieldChange: (ProfileInputField) -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
    optional: Boolean = DefaultStateHolder.LocalIsEdit.current
) {
    val overlay = UiLocals.overlayController.current
    val gestureState = remember { mutableStateOf(GestureState()) }
    // Optional mode starts with Next allowed; this state is handed to the content.
    val allowNextState = remember { mutableStateOf(!optional) }
    val text = state.value as String?
    val tooLong = (text?.length ?: 0) > 15
    val interactionSource = remember { MutableItemState() }
    if (optional) {
        // Keyed on Unit, so the request runs once while the screen stays composed.
        LaunchedEffect(Unit) {
            GestureState.request(gestureState.value)
        }
    }
    // Recreated only when the overlay controller changes.
    val onBack = remember(overlay) { HideOverlayAction(overlay, gestureState) }
    val screenModifier =
        ClickModifiers.clickable(modifier, interactionSource, null, false, null, onBack, 28)
    val title = stringResource(com.DorvaLia.R.string.signup_profile_company_title)
    val description =
        stringResource(
            if (!optional) com.DorvaLia.R.string.signup_profile_company_description else com.DorvaLia.R.string.signup_optional_info_description
        )
    // Optional input may proceed when allowed and short enough; required input needs 1 to 15 characters
    val nextEnabled = if (optional) {
        allowNextState.value && !tooLong
    } else {
        val length = text?.length ?: 0
        // Empty or null text gives 0 and fails, 16 characters fail, and 1 through 15 pass.
        length in 1..15
    }
    // Always false in optional mode, and false when the text exceeds 15 characters.
    val mandatoryWithinLimit = !optional && !tooLong
    ProfileInputScaffold(
        title,
        onNext,
        screenModifier,
        description,
        optional,
        mandatoryWithinLimit,
        nextEnabled
    ) {
        InputCompanyScreenContent(state, onNext, onFieldChange, tooLong, gestureState, allowNextState)
    }
}
