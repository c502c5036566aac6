/*
 * Hosts the together inbox as a Compose screen backed by TogetherStorageViewModel. When started
 * with a together index, it immediately opens the friends screen for that index on top of itself
 * and closes itself too if that screen returns any result other than cancelled. State comes from
 * the view model's state flow, taps are forwarded as StorageAction intents, and side effects are
 * collected while the content is composed.
 */
package com.norlanor.presenter.together.storage

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norlanor.presenter.together.friends.TogetherFriendsActivity
import com.DorvaLia.R
import unnamed.BaseComponentActivity

class TogetherStorageActivity : BaseComponentActivity() {
    val viewModel by viewModels<TogetherStorageViewModel>()
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        {
            // Any result other than RESULT_CANCELED finishes this activity too, whatever data it
            // carries.
            if (it.resultCode != RESULT_CANCELED) {
                finish()
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks the extra as absent, so a real index of -1 would also skip the friends screen.
        val togetherIdx = intent.getIntExtra(EXTRA_TOGETHER_IDX, -1).takeIf { it != -1 }
        val location = intent.getStringExtra(EXTRA_LOCATION).orEmpty()
        val requirePhotoUpload = intent.getBooleanExtra(EXTRA_REQUIRE_PHOTO, false)
        if (togetherIdx != null) {
            // Uses the same key strings that TogetherFriendsViewModel looks up in its navigation
            // arguments.
            val intent = Intent(this, TogetherFriendsActivity::class.java)
                .putExtra(EXTRA_TOGETHER_IDX, togetherIdx)
                .putExtra(EXTRA_LOCATION, location)
            launcher.launch(intent)
        }
        setContent {
            // Both effects are keyed on Unit, so they start once when the content enters
            // composition and are cancelled when it leaves; the event collector never returns on
            // its own.
            LaunchedEffect(Unit) { collectStorageEvents() }
            LaunchedEffect(Unit) { inboxTrackingAction() }
            TogetherStorageContent(requirePhotoUpload)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including the first one and each return from the friends
        // screen.
        viewModel.onIntent(StorageAction.Refresh)
    }

    @Composable
    private fun TogetherStorageContent(requirePhotoUpload: Boolean) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        TogetherLimitDialog {
            // Emptiness is derived from the current posts list, while the loading, error and
            // last-page flags come straight from the inbox data; delete and invite taps send their
            // intent first and then play haptic feedback.
            TogetherStorageScreen(
                selectable = state.selectable,
                posts = state.togetherInboxData.posts,
                invitedIds = state.invitedIds,
                paginationState = PaginationState(
                    isLoading = state.togetherInboxData.isLoading,
                    isEmpty = state.togetherInboxData.posts.isEmpty(),
                    isErrorOccurred = state.togetherInboxData.isErrorOccurred,
                    isLastPage = state.togetherInboxData.isLastPage
                ),
                emptyState = EmptyState(
                    image = R.mipmap.img_together_inbox,
                    message = R.string.together_inbox_empty_title,
                    additionalMessage = R.string.together_inbox_empty_body
                ),
                loadMoreAction = { viewModel.onIntent(StorageAction.LoadMore) },
                refreshAction = { viewModel.onIntent(StorageAction.Refresh) },
                onDeleteClick = {
                    viewModel.onIntent(StorageAction.Delete(it))
                    performSuccessHapticFeedback()
                },
                onInviteFriendClick = {
                    viewModel.onIntent(StorageAction.CheckFriend(it))
                    performTextHandleSuccessHapticFeedback()
                },
                onBackPressed = { finish() },
                requirePhotoUpload = requirePhotoUpload
            )
        }
    }

    companion object {
        const val EXTRA_TOGETHER_IDX = "EXTRA_TOGETHER_IDX"
        const val EXTRA_LOCATION = "EXTRA_LOCATION"
        const val EXTRA_REQUIRE_PHOTO = "EXTRA_REQUIRE_PHOTO"
        const val INITIAL_INDEX = 0
    }
}
