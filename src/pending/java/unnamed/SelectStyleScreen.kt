/*
 * Shows a dialog for picking up to three styles from a string-array resource. Each tap toggles an
 * index in the list read from config and passes the new list to onSubmit. The shown selection
 * comes only from config.value. A tap that would add a fourth style keeps the list unchanged and
 * shows a snackbar. Confirm is enabled only when exactly three styles are selected and isMaxState
 * is true.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.DorvaLia.R
import kotlinx.coroutines.launch

@Composable
fun SelectStyleScreen(
    config: Config<List<Int>>,
    onSubmit: (List<Int>) -> Unit,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    enabled: Boolean = DefaultStateHolder.LocalIsEdit.current
) {
    val context = LocalContext.current
    val styles = context.resources.getStringArray(R.array.dialog_signup_style_array).toList()
    // Starts true when enabled is false, so confirm then depends only on the count. Otherwise it
    // becomes true on the first tap.
    val isMaxState = remember { mutableStateOf(!enabled) }
    val scope = rememberCoroutineScope()

    ProfileStyleDialog(
        title = stringResource(id = R.string.signup_profile_style_title),
        description = stringResource(id = R.string.signup_profile_style_description),
        onDismiss = onBack,
        modifier = modifier,
        enabled = enabled,
        confirmEnabled = config.value?.size == 3 && isMaxState.value
    ) {
        StyleSelector(
            styles = styles,
            selected = config.value.orEmpty(),
            onStyleSelected = { index ->
                val current = config.value.orEmpty()
                val newStyle = when {
                    // For example, with [0, 4] selected, tapping 4 gives [0], and tapping 2 gives
                    // [0, 4, 2]. Tapping 5 on [0, 4, 2] keeps the list.
                    index in current -> current - index
                    current.size >= 3 -> {
                        // showSnackbar suspends until the snackbar is dismissed, and the tap
                        // callback is not suspending. So the snackbar runs in the remembered
                        // composition scope.
                        scope.launch {
                            showMaxItemsMessage(
                                context,
                                3,
                                snackbarHostState
                            )
                        }
                        current
                    }

                    else -> current + index
                }
                isMaxState.value = true
                onSubmit(newStyle)
            }
        )
    }
}

/**
 * The limit is formatted into max_items_msg as its argument.
 */
private suspend fun showMaxItemsMessage(context: Context, maxItems: Int, hostState: SnackbarHostState) =
    hostState.showSnackbar(context.getString(R.string.max_items_msg, maxItems))
