/*
 * Collects a height in centimetres as three single-digit fields (hundreds, tens, ones) inside a
 * bottom sheet. InputHeightScreen owns the state, and HeightInputFields replaces it on each edit
 * while moving focus between the fields. On start, a saved height is split into digits and the
 * right field is focused. Whenever all three digits are present, the height text is reported. If
 * it lies between 100 and 240 and storeInfo is true, onHeightValue fires; the same range plus a
 * validity flag enables the next button.
 */
package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.DorvaLia.R

@Composable
fun HeightDigitField(
    value: String,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester,
) {
    // Each instance is a 48dp-wide, centred, numeric, single-line field for one place value,
    // reachable through its own focus requester.
    InputTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = Modifier.width(48.dp).focusRequester(focusRequester),
        textStyle = AppTheme.typography.title.copy(textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}

@Composable
fun HeightErrorMessage() {
    Row {
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.signup_profile_height_error),
            color = AppTheme.colors.error,
            style = AppTheme.typography.title,
        )
    }
}

@Composable
fun HeightInputFields(
    state: HeightInputState,
    onStateChange: (HeightInputState) -> Unit,
    focusRequesters: InputScope,
) {
    val focusManager = LocalFocusManager.current
    Row(verticalAlignment = Alignment.Bottom) {
        HeightDigitField(
            state.hundreds,
            {
                // Each field builds a fresh state that replaces only its own place and keeps the
                // other two current values.
                onStateChange(HeightInputState(it, state.tens, state.ones))
                // Focus moves forward only when a digit was entered; clearing the hundreds field
                // keeps focus there.
                if (it.isNotEmpty()) focusRequesters.tens.requestFocus()
            },
            focusRequesters.hundreds,
        )
        Spacer(Modifier.width(8.dp))
        HeightDigitField(
            state.tens,
            {
                onStateChange(HeightInputState(state.hundreds, it, state.ones))
                if (it.isNotEmpty()) focusRequesters.ones.requestFocus()
            },
            focusRequesters.tens,
        )
        Spacer(Modifier.width(8.dp))
        HeightDigitField(
            state.ones,
            {
                onStateChange(HeightInputState(state.hundreds, state.tens, it))
                // Emptying the ones field sends focus back to tens; entering a digit clears focus
                // entirely, since this is the last field.
                if (it.isEmpty()) focusRequesters.tens.requestFocus() else focusManager.clearFocus()
            },
            focusRequesters.ones,
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "cm", style = AppTheme.typography.body)
    }
}

@Composable
fun InputHeightScreen(
    config: Config<HeightInfo>,
    onTextChanged: (String) -> Unit,
    onHeightValue: () -> Unit,
    modifier: Modifier = Modifier,
    isEditMode: Boolean = LocalEditMode.current,
) {
    // storeInfo is read once at first composition, so later changes to config do not reach the
    // range check below.
    val storeInfo = remember { config.storeInfo }
    val heightState = remember { mutableStateOf(HeightInputState()) }
    val focusRequesters = remember { InputScope() }
    // In edit mode, next starts disabled until the user edits a digit; in signup mode it starts
    // enabled.
    val isHeightValid = remember { mutableStateOf(!isEditMode) }

    // Splits the saved height into its three digits and focuses the field to fill next.
    LaunchedEffect(Unit) {
        val savedHeight = config.data.height
        val current = heightState.value
        // A saved height is applied only when the fields do not already form one; for example,
        // "175" becomes "1", "7", "5".
        if (savedHeight.length > 0 && current.heightOrNull() == null) {
            // A non-numeric saved value leaves all fields empty.
            val height = savedHeight.toIntOrNull()
            if (height != null) {
                heightState.value = HeightInputState(
                    (height / 100).toString(),
                    (height % 100 / 10).toString(),
                    (height % 10).toString(),
                )
            }
        }
        // With hundreds empty, focus goes to the first field; in edit mode with a prefilled
        // height, it goes to the ones field instead.
        if (heightState.value.hundreds.length == 0) {
            focusRequesters.hundreds.requestFocus()
        } else if (isEditMode) {
            focusRequesters.ones.requestFocus()
        }
    }

    // Reports a fully entered height and moves on when it lies in the accepted range.
    LaunchedEffect(heightState.value) {
        // Keyed on the state value, so this reruns after every edit, including the prefill done by
        // the startup effect.
        val value = heightState.value
        if (value.hundreds.length > 0 && value.tens.length > 0 && value.ones.length > 0) {
            onTextChanged(value.heightOrNull().toString())
            val height = value.heightOrNull() ?: 0
            // Accepts 100 to 240 inclusive, so 241 or 099 never advance; a valid saved height can
            // therefore advance as soon as it is restored.
            if (100 <= height && height < 241 && storeInfo) {
                onHeightValue()
            }
        }
    }

    // An incomplete height counts as 0, which keeps next disabled.
    val height = heightState.value.heightOrNull() ?: 0
    AutoBudgetBottomSheetUi(
        stringResource(
            if (!isEditMode) {
                R.string.signup_profile_height_title
            } else {
                R.string.edit_basic_info_height_title
            }
        ),
        onHeightValue,
        modifier.focusRequester(focusRequesters.screen).focusable(enabled = true, interactionSource = null),
        isEditMode = isEditMode,
        isNextEnabled = 100 <= height && height < 241 && isHeightValid.value,
    ) {
        HeightInputFields(
            heightState.value,
            { newState ->
                heightState.value = newState
                // Any digit edit marks the input valid, which is what enables next in edit mode.
                isHeightValid.value = true
            },
            focusRequesters,
        )
    }
}
