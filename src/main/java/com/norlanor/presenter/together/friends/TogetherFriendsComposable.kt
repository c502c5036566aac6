/*
 * Draws the together friends screen in Compose. TogetherFriendsComposable reads the view model's
 * state flow, starts the effect collector and logs the screen once. It then hands the state and
 * the view model's onAction to TogetherFriendsScreen. That screen turns each gesture (refresh,
 * paging, profile, accept, decline) into a UserAction, so every change comes back through the view
 * model as new state.
 */
package com.norlanor.presenter.together.friends

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.norlanor.dorvalia.data.entity.together.TogetherSend
import unnamed.AppTheme
import unnamed.PrimaryButton
import unnamed.TogetherFriendsUiState
import unnamed.NoFriendPlaceholder
import unnamed.TogetherSendCard

/**
 * The friends screen's content: collects the view model's state and effects, logs the screen, and
 * shows the accept dialog while its flag is set (EffectCollector sets it after an accept).
 */
@Composable
fun TogetherFriendsComposable(activity: TogetherFriendsActivity) {
    val state by activity.viewModel.state.collectAsState()
    // Survives recomposition; observeEffects receives it so the effect side can open the dialog.
    val showDialog = remember { mutableStateOf(false) }
    val view = LocalView.current
    // Keyed on the activity and the view, so collection restarts only if either of them changes.
    LaunchedEffect(activity, view) { activity.observeEffects(view, showDialog) }
    // Confirming marks the activity's result OK and closes it; the close button and a dismiss
    // request only clear the flag.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = { Text("\uc218\ub77d \uc644\ub8cc!\n\uc9c0\uae08 \ub300\ud654\ub97c \uc2dc\uc791\ud574 \ubcfc\uae4c\uc694?") },
            text = { Text("\uc218\ub77d\ud55c \uce5c\uad6c\ub294 \ub300\ud654 \ubaa9\ub85d\uc5d0\uc11c \ud655\uc778\ud560 \uc218 \uc788\uc5b4\uc694") },
            confirmButton = {
                TextButton(onClick = {
                    showDialog.value = false
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }) { Text("\ub300\ud654\ud558\uae30") }
            },
            dismissButton = { TextButton(onClick = { showDialog.value = false }) { Text("\ub2eb\uae30") } }
        )
    }
    // Keyed on Unit, so the screen is logged once while this composable stays in composition.
    LaunchedEffect(Unit) { activity.trackTogetherSend() }
    TogetherFriendsScreen(state, activity.viewModel::onAction, onBack = { activity.finish() })
}

/** The requests sent to the post: each can be opened, accepted or declined; pages load near the end. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TogetherFriendsScreen(state: TogetherFriendsUiState, onAction: (UserAction) -> Unit, onBack: () -> Unit) {
    val sends = state.togetherSends.sends
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = onBack) { Text("\u2190") }
            Text(text = state.location, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        }
        // A pull sends Refresh; the spinner follows isRefreshing from the state.
        PullToRefreshBox(isRefreshing = state.isRefreshing, onRefresh = { onAction(UserAction.Refresh) }, modifier = Modifier.fillMaxSize()) {
            // lastId -1: no page read yet; a read list without requests shows the empty state.
            if (sends.isEmpty() && state.togetherSends.lastId != -1) NoFriendPlaceholder()
            // Stacked over the placeholder in the same box; with no sends the list is empty, so
            // only the placeholder shows.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                items(sends) { send ->
                    if (send == sends.last() && state.togetherSends.lastId != 0 && !state.isLoadMore) {
                        LaunchedEffect(sends.size) { onAction(UserAction.LoadMore) }
                    }
                    // Each card callback is passed straight through as the matching action, with
                    // the value the card supplies.
                    TogetherSendCard(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        send = send,
                        enabled = true,
                        onProfileClick = { onAction(UserAction.ProfileOpened(it)) },
                        onActionClick = { onAction(UserAction.Accept(it)) },
                        onSecondaryActionClick = { onAction(UserAction.Reject(it)) },
                    )
                }
            }
        }
    }
}
