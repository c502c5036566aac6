/*
 * Makes sure the choice screen content runs with both primary and secondary scopes, creating only
 * the ones the composition lacks. ChoiceScreen reads both locals. With both present it hosts the
 * content in a Box, with one present it delegates to a host, and with neither it builds both.
 * ChoiceScreenContent keeps a shared nullable state, passes it to the secondary scope through a
 * reader lambda, and provides both scopes before laying out.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ChoiceScreenContent(modifier: Modifier, contentScreen: @Composable () -> Unit) {
    val sharedState = remember { mutableStateOf<Any?>(null) }
    // The reader is remembered once and reads sharedState.value at call time, so the secondary
    // scope sees later values without being recreated.
    val stateProvider: () -> Any? = remember { { sharedState.value } }
    val primaryScope = rememberPrimaryScope(PrimaryScopeDefaults.Standard)
    val secondaryScope = rememberSecondaryScope(stateProvider)
    CompositionLocalProvider(
        LocalSecondaryScope provides secondaryScope,
        LocalPrimaryScope provides primaryScope,
    ) {
        ChoiceScreenLayout(modifier, sharedState, contentScreen, primaryScope, stateProvider)
    }
}

@Composable
fun ChoiceScreen(modifier: Modifier, contentScreen: @Composable () -> Unit) {
    val actionHandler3 = LocalPrimaryScope.current
    val actionHandler4 = LocalSecondaryScope.current
    if (actionHandler3 != null && actionHandler4 != null) {
        // propagateMinConstraints passes the Box's minimum constraints on to the content.
        Box(modifier, propagateMinConstraints = true) {
            contentScreen()
        }
    } else if (actionHandler3 != null) {
        SecondaryScopeHost(modifier, contentScreen)
    } else if (actionHandler4 != null) {
        PrimaryScopeHost(modifier, contentScreen)
    } else {
        ChoiceScreenContent(modifier, contentScreen)
    }
}
