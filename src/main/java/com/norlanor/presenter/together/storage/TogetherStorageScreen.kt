package com.norlanor.presenter.together.storage

import android.app.Activity
import android.view.HapticFeedbackConstants
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norlanor.dorvalia.data.entity.together.TogetherInboxData
import com.norlanor.dorvalia.data.entity.together.TogetherPost
import com.norlanor.dorvalia.data.entity.together.TogetherSendStatus
import unnamed.AppTheme
import unnamed.PostMenuButton
import unnamed.PrimaryButton
import unnamed.TogetherPostItem
import unnamed.TogetherStorageUiState

/** Where the list's paging stands, for its footer and its empty view. */
data class PaginationState(
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val isErrorOccurred: Boolean,
    val isLastPage: Boolean
)

/** What an empty list shows: an image, a title and a line under it. */
data class EmptyState(
    @DrawableRes val image: Int,
    @StringRes val message: Int,
    @StringRes val additionalMessage: Int
)

/** No page read yet (lastId -1: the first page is asked for). */
internal val TogetherInboxData.isLoading: Boolean get() = lastId == -1

/** Errors reach the screen as StorageEvent dialogs; the list keeps the pages it has. */
internal val TogetherInboxData.isErrorOccurred: Boolean get() = false

/** lastId 0: the server has no further page. */
internal val TogetherInboxData.isLastPage: Boolean get() = lastId == 0

/** Posts can be deleted or checked only while no load is running. */
internal val TogetherStorageUiState.selectable: Boolean get() = !isRefreshing && !isLoadMore

/** The posts someone already answered. */
internal val TogetherStorageUiState.invitedIds: Set<Int>
    get() = togetherInboxData.posts.filter { it.sendStatus == TogetherSendStatus.SENT }.map { it.idx }.toSet()

fun Activity.performSuccessHapticFeedback() {
    window.decorView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
}

fun Activity.performTextHandleSuccessHapticFeedback() {
    window.decorView.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
}

/** The together screens' frame: the screen fills the window on the app's background. */
@Composable
fun TogetherLimitDialog(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) { content() }
}

/** The user's own together posts: each can be deleted or have its requests checked; pages load near the end. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TogetherStorageScreen(
    selectable: Boolean,
    posts: List<TogetherPost>,
    invitedIds: Set<Int>,
    paginationState: PaginationState,
    emptyState: EmptyState,
    loadMoreAction: () -> Unit,
    refreshAction: () -> Unit,
    onDeleteClick: (TogetherPost) -> Unit,
    onInviteFriendClick: (TogetherPost) -> Unit,
    onBackPressed: () -> Unit,
    requirePhotoUpload: Boolean
) {
    val listState = rememberLazyListState()
    val nearEnd by remember {
        derivedStateOf { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= posts.size - 3 }
    }
    if (nearEnd && posts.isNotEmpty() && !paginationState.isLoading && !paginationState.isLastPage) {
        LaunchedEffect(posts.size) { loadMoreAction() }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = "\u2190", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title,
                modifier = Modifier.padding(end = 12.dp).clickable(onClick = onBackPressed))
            Text(text = "\ubcf4\uad00\ud568", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        }
        PullToRefreshBox(isRefreshing = false, onRefresh = refreshAction, modifier = Modifier.fillMaxSize()) {
            if (paginationState.isEmpty && !paginationState.isLoading) {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painter = painterResource(id = emptyState.image), contentDescription = null, modifier = Modifier.size(88.dp))
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(text = stringResource(emptyState.message), color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = stringResource(emptyState.additionalMessage), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp), state = listState) {
                items(posts) { post ->
                    TogetherPostItem(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                        post = post,
                        onAuthorClick = {},
                        headerActions = { if (selectable) PostMenuButton(onClick = { onDeleteClick(post) }) },
                        footer = {
                            PrimaryButton(
                                onClick = { if (selectable) onInviteFriendClick(post) },
                                text = if (post.idx in invitedIds) "\ubcf4\ub0b8 \uce5c\uad6c \ubcf4\uae30" else "\uac19\uc774\ud560 \uce5c\uad6c \ud655\uc778"
                            )
                        }
                    )
                }
                if (paginationState.isLoading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
                if (requirePhotoUpload) {
                    item {
                        Text(text = "\uc0ac\uc9c4\uc774 \uc788\ub294 \uae00\ub9cc \uce5c\uad6c\ub97c \ucc3e\uc744 \uc218 \uc788\uc5b4\uc694",
                            color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
                    }
                }
            }
        }
    }
}
