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
 * DetailInfoActivity's interest route: the keywords to choose from, my own added to them. Once saved, the graph goes
 * back to the screen before, or, with none, [onComplete] closes the page; a failure's message shows as a snackbar.
 */
@Composable
fun ChipSelectionScreen(isEditing: Boolean, onComplete: () -> Unit, navigator: NavHostController, onBack: () -> Unit) {
    val viewModel: SearchViewModel = hiltViewModel()
    val uiState by viewModel.state.collectAsState()
    val inputController = remember { SnackbarHostState() }
    // The key passed is the constant Unit.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                Result3.Success -> if (!navigator.popBackStack()) onComplete()
                is Result3.Message -> inputController.showSnackbar(event.message)
            }
        }
    }
    ChipSelectionContent(uiState.items, viewModel::addItem, viewModel::onChipClicked, onBack, viewModel::submit, Modifier.fillMaxSize(), inputController, isEditing)
}
