package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

/**
 * DetailInfoActivity's self_introduction route: my introduction in an editor. Once saved, the graph goes back to the
 * screen before, or, with none, [onSubmit] closes the page; a failure's message shows as a snackbar.
 */
@Composable
fun ComposableSubmitScreen(enabled: Boolean, onSubmit: () -> Unit, navigator: NavHostController, placeholder: () -> Unit) {
    val viewModel: SelfIntroductionInputViewModel = hiltViewModel()
    val state by viewModel.stateFlow.collectAsState()
    val eventFlow = remember { SnackbarHostState() }
    // The effect is keyed on Unit, so the key itself never changes.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                Result3.Success -> if (!navigator.popBackStack()) onSubmit()
                is Result3.Message -> eventFlow.showSnackbar(event.message)
            }
        }
    }
    SearchBar(state.text, placeholder, viewModel::submit, Modifier.fillMaxSize(), eventFlow, enabled)
}
