package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable

/**
 * Renders a top bar through AppTopBar.compose. The theme's bar background fills both background
 * slots of TopBarColors and the bar content color fills the four content slots. The title,
 * navigation click and optional actions are each wrapped in remembered composable lambdas. The
 * title and actions may be null, and the height defaults to 44.
 */
@Composable
fun ProgressIndicatorContent(
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier.Companion,
    title: String? = null,
    height: Float = 44.0f,
    actions: (@Composable ActionRowScope.() -> Unit)? = null
) {
    val colors = TopBarColors(
        AppTheme.colors().barBackground,
        AppTheme.colors().barBackground,
        AppTheme.colors().barContent,
        AppTheme.colors().barContent,
        AppTheme.colors().barContent,
        AppTheme.colors().barContent
    )
    // The bar is drawn at the given height.
    AppTopBar.compose(
        ComposableLambdas.rememberLambda(-2033288598, TopBarTitleContent(title)),
        modifier,
        ComposableLambdas.rememberLambda(-1505894548, TopBarNavigationContent(onNavigationClick)),
        ComposableLambdas.rememberLambda(952529301, TopBarActionsContent(actions)),
        height,
        null,
        colors
    )
}
