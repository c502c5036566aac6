/*
 * Builds a scaffold on the theme's surface color, with the caller's content lambda as its top bar
 * and TogetherSendsListContent as its body. The UI state, the paging flag and every callback pass
 * through unchanged.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable

@Composable
fun contentSurface(
    modifier: Modifier = Modifier,
    state: TogetherFriendsUiState,
    hasMore: Boolean,
    content: Function0<Unit>,
    onSendClick: (TogetherInterestEntity) -> Unit,
    onItemClick: (TogetherEntity) -> Unit,
    onDeleteClick: (TogetherInterestEntity) -> Unit,
    onRefresh: Function0<Unit>,
    onLoadMore: Function0<Unit>
) {
    ScreenScaffold(
        modifier = modifier,
        containerColor = themeColors().surface,
        topBar = { content() },
    ) {
        // Named and positional arguments are mixed here, so this call compiles only while each
        // named argument sits at its own parameter position.
        TogetherSendsListContent(
            state,
            onLoadMore,
            onRefresh = onRefresh,
            hasMore,
            onSendClick = onSendClick,
            onItemClick = onItemClick,
            onDeleteClick = onDeleteClick,
        )
    }
}
