/*
 * Renders the Together screen in Compose. TogetherContent picks one branch from TogetherState: a
 * network error, the location prompt, an unverified-user notice or the post list. TogetherPostList
 * draws a header with the address and an inbox button, a filter bottom sheet, a pull-to-refresh
 * LazyColumn of TogetherPostItem rows and a floating write button. All data comes in through
 * TogetherState and LazyListState. User actions go back out through callback lambdas; the only
 * state held here is the flag that opens the filter sheet. Paging is started from the list itself,
 * which calls onBack when the last visible row nears the end.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.together.TogetherPost
import com.norlanor.dorvalia.data.entity.together.TogetherSendStatus

/**
 * Adapts a post to the general TogetherPostItem overload: onPrimary fires on the author,
 * onSecondary on the header menu button, and onSelect on the send button.
 */
@Composable
fun TogetherPostItem(modifier: Modifier=Modifier, post: TogetherPost, onPrimary: () -> Unit, onSecondary: () -> Unit, onSelect: () -> Unit) {
    TogetherPostItem(modifier=modifier.fillMaxWidth(), post=post, onAuthorClick={ onPrimary() }, headerActions={ PostMenuButton(onClick=onSecondary) }, footer={
        when (post.sendStatus) {
            // Only a post whose sendStatus is NONE gets the tappable send button; every other
            // status shows the sent badge instead.
            TogetherSendStatus.NONE -> TogetherSendButton(onClick=onSelect)
            else -> TogetherSentBadge()
        }
    })
}

/**
 * Static notice with no callbacks, which TogetherContent shows in place of the list while
 * state.isForbidden is set.
 */
@Composable
fun UnverifiedUserNotice() {
    Column(modifier=Modifier.fillMaxSize(), verticalArrangement=Arrangement.Top, horizontalAlignment=Alignment.CenterHorizontally) {
        Spacer(modifier=Modifier.height(200.dp))
        Image(painter=painterResource(id=R.drawable.img_general_unverifieduser), contentDescription=null, modifier=Modifier.size(88.dp))
        Spacer(modifier=Modifier.height(20.dp))
        Text(text="\ub0b4 \uc8fc\ubcc0\uc5d0 \uc788\ub294 \uc815\ub370 \ud68c\uc6d0\uc740 \ub204\uad74\uae4c\uc694?", color=AppTheme.colors.textPrimary, style=AppTheme.typography.title)
        Spacer(modifier=Modifier.height(4.dp))
        Text(text="\uc774 \uae30\ub2a5\uc740 \uacc4\uc815 \uc2b9\uc778 \ud6c4 \uc774\uc6a9\ud574\uc8fc\uc138\uc694", color=AppTheme.colors.textSecondary, style=AppTheme.typography.body)
    }
}

/**
 * showFilterSheet is the only state owned here; remember keeps it across recompositions, but it
 * resets if this composable leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TogetherPostList(modifier: Modifier=Modifier, state: TogetherState, listState: LazyListState, onPrimary: () -> Unit, onSecondary: () -> Unit, onSelect: (Int) -> Unit, onItemClick: (TogetherPost) -> Unit, onDismiss: (TogetherPost) -> Unit, onRetry: (TogetherPost) -> Unit, onBack: () -> Unit, onRefresh: () -> Unit) {
    val isLoading=state.isLoading
    val data=state.posts
    var showFilterSheet by remember { mutableStateOf(false) }
    if (showFilterSheet) {
        ModalBottomSheet(onDismissRequest={ showFilterSheet=false }, sheetState=rememberModalBottomSheetState(), containerColor=AppTheme.colors.background, dragHandle={}) {
            // A null result only closes the sheet; a non-null Int is passed to onSelect first, so
            // a cancelled pick never reaches the caller.
            DistanceFilterSection(title=state.address, filter=state.uiData.searchFilter, onResult={ it?.let(onSelect); showFilterSheet=false })
        }
    }
    Column(modifier=modifier.padding(horizontal=16.dp)) {
        Row(modifier=Modifier.padding(top=14.dp, bottom=24.dp), verticalAlignment=Alignment.CenterVertically) {
            // Tapping the address title is the only way to open the filter sheet.
            TogetherHeaderTitle(title=state.address, onClick={ showFilterSheet=true })
            Spacer(modifier=Modifier.weight(1f))
            InboxButton(hasBadge=state.uiData.badgeInfo.inboxBadge, onClick=onPrimary)
        }
        Box(modifier=Modifier.fillMaxWidth()) {
            val pullToRefreshState=rememberPullToRefreshState()
            // Index of the last row currently laid out, or 0 when nothing is visible; layoutInfo
            // is read during composition, so a scroll that changes the visible rows recomposes
            // this block.
            val index=listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // derivedStateOf limits recomposition to when the first visible row moves between
            // index 0 and any later index, not every scroll offset.
            val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
            val size=data.posts.size
            val lastId=data.lastId
            // Load the next page once the last visible item is within the last three posts and more pages remain
            val shouldLoadMore=remember(size, index, isLoading, lastId) {
                // Example: with 20 posts and the last visible index at 17, the check 17 >= 20 - 3
                // holds, so a load is requested unless one is already running or lastId is 0,
                // which counts as no further page. The isNotEmpty check stops the empty-message
                // row at index 0 from triggering a load.
                data.posts.isNotEmpty() && index >= data.posts.size - 3 && !isLoading && data.lastId != 0
            }
            if (shouldLoadMore) {
                // Keyed on index, so onBack runs once per distinct last-visible index while the
                // condition holds, and again if shouldLoadMore turns false and later true.
                LaunchedEffect(index) {
                    onBack()
                }
            }
            // Both the box and its indicator read state.isRefreshing, so the spinner stays until
            // the caller clears that flag after onRefresh.
            PullToRefreshBox(isRefreshing=state.isRefreshing, onRefresh={ onRefresh() }, modifier=Modifier.fillMaxSize(), state=pullToRefreshState, indicator={
                PullToRefreshDefaults.Indicator(modifier=Modifier.align(Alignment.TopCenter), isRefreshing=state.isRefreshing, state=pullToRefreshState)
            }) {
                LazyColumn(modifier=Modifier.fillMaxSize(), state=listState) {
                    // With no posts, a single EmptyPostsMessage row is the list's only item, still
                    // inside the refresh box.
                    if (state.posts.posts.isEmpty()) {
                        item { EmptyPostsMessage() }
                    }
                    // Each row's callbacks are bound to its own post: author goes to onItemClick,
                    // menu to onDismiss and send to onRetry.
                    items(state.posts.posts) { post ->
                        TogetherPostItem(post=post, onPrimary={ onItemClick(post) }, onSecondary={ onDismiss(post) }, onSelect={ onRetry(post) })
                    }
                }
                // The write button, which calls onSecondary, is shown only while the first row is
                // the top visible row.
                if (!isScrolled) {
                    TogetherWriteButton(modifier=Modifier.align(Alignment.BottomEnd), onClick=onSecondary)
                }
            }
        }
    }
}

@Composable
fun EmptyPostsMessage(modifier: Modifier=Modifier) {
    Column(modifier=modifier, verticalArrangement=Arrangement.Center, horizontalAlignment=Alignment.CenterHorizontally) {
        Image(painter=painterResource(id=R.drawable.img_general_unverifieduser), contentDescription="choice_empty")
        Spacer(modifier=Modifier.height(16.dp))
        Text(text="\uc544\uc9c1 \ubc1c\uacac\ub41c \uce5c\uad6c\uac00 \uc5c6\uc5b4\uc694", color=AppTheme.colors.textPrimary, style=AppTheme.typography.title)
        Spacer(modifier=Modifier.height(4.dp))
        Text(text="\ub0b4\uac00 \uba3c\uc800 \uae00\uc744 \uc791\uc131\ud574 \ubcfc\uae4c\uc694?", color=AppTheme.colors.textSecondary, style=AppTheme.typography.body)
    }
}

/**
 * Shown when location is not both requested and allowed. The inbox button stays reachable here,
 * and TogetherContent wires the bottom button's onClick to onAllowLocation.
 */
@Composable
fun FindFriendPrompt(modifier: Modifier=Modifier, onClick: () -> Unit, onInboxClick: () -> Unit) {
    Box(modifier=modifier) {
        InboxButton(modifier=Modifier.align(Alignment.TopEnd).padding(top=14.dp, end=16.dp), onClick=onInboxClick)
        Column(modifier=Modifier.fillMaxSize(), horizontalAlignment=Alignment.CenterHorizontally) {
            // A fraction of the available height, so the image's vertical position scales with the
            // screen instead of using a fixed gap.
            Spacer(modifier=Modifier.fillMaxHeight(0.35f))
            Image(painter=painterResource(id=R.drawable.img_choice_empty), contentDescription="choice_empty")
            Spacer(modifier=Modifier.height(16.dp))
            Text(text="\ub098\uc640 \uac19\uc774\ud560 \uce5c\uad6c\ub97c \ucc3e\uc544\ubcf4\uc138\uc694", color=AppTheme.colors.textPrimary, style=AppTheme.typography.title)
            Spacer(modifier=Modifier.height(4.dp))
            Text(text="\uc544\ub798\uc758 \ubc84\ud2bc\uc744 \ub204\ub974\uace0 \uc704\uce58 \uad8c\ud55c\uc744 \ud5c8\uc6a9\ud574 \uc8fc\uc138\uc694", color=AppTheme.colors.textSecondary, style=AppTheme.typography.body)
        }
        PrimaryButton(onClick=onClick, modifier=Modifier.align(Alignment.BottomCenter).padding(horizontal=16.dp, vertical=24.dp), text="\uc704\uce58 \uc815\ubcf4 \ud5c8\uc6a9\ud558\uace0 \uce5c\uad6c \ucc3e\uae30")
    }
}

/**
 * Stateless entry point: each callback is passed through to the chosen child, and only
 * onAllowLocation is used directly, by the location prompt.
 */
@Composable
fun TogetherContent(modifier: Modifier=Modifier, state: TogetherState, listState: LazyListState, onPrimary: () -> Unit, onSecondary: () -> Unit, onSelect: (Int) -> Unit, onAllowLocation: () -> Unit, onItemClick: (TogetherPost) -> Unit, onDismiss: (TogetherPost) -> Unit, onRetry: (TogetherPost) -> Unit, onBack: () -> Unit, onRefresh: () -> Unit) {
    Box(modifier=modifier) {
        // Branch order matters. A network error wins over everything. The list branch needs both the
        // location permission and the location terms. Any other state, including before loading finishes, shows the location
        // prompt.
        when {
            state.hasNetworkError -> {
                // Fills the box; while hasNetworkError is true, none of the state's other flags
                // are consulted.
                NetworkErrorContent({}, Modifier.fillMaxSize(), null)
            }
            state.isLocationRequested && state.isLocationAllowed -> {
                // While isForbidden is set, the unverified notice replaces the list entirely.
                if (state.isForbidden) {
                    UnverifiedUserNotice()
                } else {
                    // Each LaunchedEffect(Unit) runs once when its branch enters composition.
                    // Because the empty and non-empty branches sit at different positions, moving
                    // between them logs again, while recompositions within one branch do not.
                    if (state.posts.posts.isEmpty()) {
                        LaunchedEffect(Unit) {
                            TogetherScreenLogger.logEmptyPosts()
                        }
                    } else {
                        LaunchedEffect(Unit) {
                            TogetherScreenLogger.logPosts()
                        }
                    }
                    TogetherPostList(state=state, listState=listState, onPrimary=onPrimary, onSecondary=onSecondary, onSelect=onSelect, onItemClick=onItemClick, onDismiss=onDismiss, onRetry=onRetry, onBack=onBack, onRefresh=onRefresh)
                }
            }
            else -> {
                // Logs once each time this branch enters composition, for example after the list
                // or error branch was showing.
                LaunchedEffect(Unit) {
                    TogetherScreenLogger.logLocationPrompt()
                }
                FindFriendPrompt(onClick=onAllowLocation, onInboxClick=onPrimary)
            }
        }
    }
}
