/*
 * Builds my profile screen around one StateFlowHolder. A launched effect collects the holder's
 * effects into the snackbar host, and the scaffold hosts the bar and MyProfileBody, which shares
 * that holder.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DorvaLia.R
import com.norlanor.presenter.myprofile.MyProfileActivity

/** My profile screen: its view model's messages shown as snackbars, a bar with the way back, and my profile. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyProfileComposable(parent: MyProfileActivity) {
    // viewModel() returns the holder kept by the enclosing ViewModelStoreOwner, so recompositions
    // reuse the same instance and its state.
    val holder: StateFlowHolder = viewModel()
    // remember keeps one SnackbarHostState across recompositions, which the collector and
    // SnackbarHost must share.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on Unit: the collector starts once and ends with the composition.
    LaunchedEffect(Unit) {
        MyProfileActivity.StateEffectCollector(holder, snackbarHostState, context, parent).collect(this)
    }
    // The scaffold's content padding is handed to MyProfileBody so the column starts below the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.my_profile_title)) },
                navigationIcon = { TextButton(onClick = MyProfileActivity.FinishActivityFunction(parent)) { Text("<") } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = AppTheme.colors.background,
    ) { padding ->
        MyProfileBody(holder, Modifier.padding(padding))
    }
}
