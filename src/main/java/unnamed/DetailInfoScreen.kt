package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.norlanor.presenter.profileinput.Destination

/**
 * The profile's more-info pages (DetailInfoActivity) as one navigation graph over [Destination]'s routes, opened on
 * [startDestination]. A page saved as the graph's first hands RESULT_OK to [finishWithResult] and closes through
 * [finish]; back from it only closes.
 */
@Composable
fun DetailInfoScreen(
    finishWithResult: (Int) -> Unit,
    finish: () -> Unit,
    startDestination: String?,
) {
    val navController = rememberNavController()
    // Opened on one page, its editor can go back from its bar.
    val editable = startDestination != null
    val onSaved = {
        finishWithResult(Activity.RESULT_OK)
        finish()
    }
    val onBack = { if (!navController.popBackStack()) finish() }
    NavHost(navController, startDestination ?: Destination.Interest.route) {
        composable(
            Destination.DetailInfo.route,
            listOf(
                navArgument("idx") { type = NavType.IntType },
                navArgument("title") { type = NavType.StringType; nullable = true },
            ),
        ) {
            ChipSectionScreen(editable, onSaved, navController, onBack)
        }
        composable(Destination.Interest.route) {
            ChipSelectionScreen(editable, onSaved, navController, onBack)
        }
        composable(Destination.SelfIntroduction.route) {
            ComposableSubmitScreen(editable, onSaved, navController, onBack)
        }
    }
}
