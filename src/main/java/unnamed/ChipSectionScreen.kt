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
 * DetailInfoActivity's detail_info/{idx} route: the options of detail-info field idx, under its title. Once saved, the
 * graph goes back to the screen before, or, with none, [compose] closes the page; a failure's message shows as a snackbar.
 */
@Composable
fun ChipSectionScreen(editable: Boolean, compose: () -> Unit, navigator: NavHostController, onBack: () -> Unit) {
    val viewModel: ChipSelectionViewModel = hiltViewModel()
    val stateHolder by viewModel.state.collectAsState()
    val screenState = remember { SnackbarHostState() }
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                Result3.Success -> if (!navigator.popBackStack()) compose()
                is Result3.Message -> screenState.showSnackbar(event.message)
            }
        }
    }
    ChipSelectionContent(
        stateHolder.interests, null, viewModel::onChipClicked, onBack, viewModel::submit, Modifier.fillMaxSize(), screenState, editable,
        stateHolder.title,
    )
}
