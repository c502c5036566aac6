/*
 * Shows a three-column grid of photo-book search results for the query carried in the intent, and
 * tracks users whose photos are removed along the way. onCreate sets up the toolbar and attaches
 * loading and end observers to three view-model streams. It then either opens a search profile
 * first, when both user and feed indexes are present, or loads the grid at once. Results from
 * profile screens reload the grid or drop one user's photos. The collected user indexes go back to
 * the caller as a comma-separated extra when the screen closes by back or home.
 */
package com.norlanor.presenter.profile.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.DorvaLia.R
import com.norlanor.presenter.sologram.main.SologramMainActivity
import unnamed.DimensionUtils
import unnamed.BaseActivity

import databinding.ActivityProfileSearchPhotoBookBinding

import decoration.GridEqualDecoration

import listener.LoadMoreEndObserver
import listener.LoadingMoreObserver
import listener.PhotoBookScrollListener

import unnamed.PhotoBookProvider
import unnamed.ProfilePhotoAdapter
import unnamed.UserPhotoBookFilter as UserIdxFilter

import talkprofile.TalkProfileNavigator

import unnamed.ProfileSearchViewModel

class ProfileSearchPhotoBookActivity : BaseActivity() {
    /**
     * Falls back to an empty string when the intent has no query.
     */
    val searchQuery: String by lazy {
        intent.getStringExtra("search_query").orEmpty()
    }

    /**
     * A null index leaves no usable int extra, so onCreate reads -1 for it and skips the profile
     * step.
     */
    companion object IntentBuilder {
        fun createIntent(
            context: Context,
            query: String,
            index: Int?,
            feedIndex: Int?,
        ): Intent =
            Intent(context, ProfileSearchPhotoBookActivity::class.java).apply {
                putExtra("search_query", query)
                putExtra("user_idx", index)
                putExtra("feed_idx", feedIndex)
            }
    }

    private lateinit var binding: ActivityProfileSearchPhotoBookBinding

    /**
     * User indexes gathered from profile-screen results and reported by finishWithRemovedUsers;
     * duplicates are kept.
     */
    private val removedUserIdxs = mutableListOf<Int>()

    /**
     * The provider's result is cast to ProfilePhotoAdapter, and the cast throws if it returns any
     * other type.
     */
    val photoBookAdapter: ProfilePhotoAdapter by lazy { PhotoBookProvider(this, 0).invoke() as ProfilePhotoAdapter }

    /** Set once the server has no further page of the grid. */
    var isLastPage = false

    val viewModel: ProfileSearchViewModel by lazy {
        ViewModelProvider(this)[ProfileSearchViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileSearchPhotoBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.profileSearchPhotobookToolbar)
        supportActionBar?.run {
            title = getString(R.string.profile_search_photobook_all)
            setHomeAsUpIndicator(R.drawable.vector_ic_nav_chevron_idealsearch_black)
            setDisplayHomeAsUpEnabled(true)
        }

        with(viewModel) {
            // Each loading and end observer pair gets the same number (0, 1 or 2) as the stream
            // pair it watches.
            loadingMorePhotoBook.observe(this@ProfileSearchPhotoBookActivity, LoadingMoreObserver(this@ProfileSearchPhotoBookActivity, 0))
            loadMorePhotoBookEnd.observe(this@ProfileSearchPhotoBookActivity, LoadMoreEndObserver(this@ProfileSearchPhotoBookActivity, 0))

            loadingMoreUserSearch.observe(this@ProfileSearchPhotoBookActivity, LoadingMoreObserver(this@ProfileSearchPhotoBookActivity, 1))
            loadMoreUserSearchEnd.observe(this@ProfileSearchPhotoBookActivity, LoadMoreEndObserver(this@ProfileSearchPhotoBookActivity, 1))

            loadingMoreVoiceSearch.observe(this@ProfileSearchPhotoBookActivity, LoadingMoreObserver(this@ProfileSearchPhotoBookActivity, 2))
            loadMoreVoiceSearchEnd.observe(this@ProfileSearchPhotoBookActivity, LoadMoreEndObserver(this@ProfileSearchPhotoBookActivity, 2))
        }

        binding.profileSearchPhotobookList.run {
            adapter = photoBookAdapter
            // Three columns, matching the span count given to GridEqualDecoration below.
            GridLayoutManager(
                context,
                3,
            ).apply {
                layoutManager = this
            }

            addItemDecoration(
                GridEqualDecoration(
                    3,
                    DimensionUtils.dpToPx(1),
                    true,
                    false,
                    false,
                    false,
                ),
            )
            addOnScrollListener(PhotoBookScrollListener(this@ProfileSearchPhotoBookActivity))
        }

        // Both indexes must be present, so a real value of -1 counts as absent. The profile then
        // opens with request code 1005, and the grid first loads only when it returns.
        if (intent.getIntExtra("user_idx", -1) != -1 &&
            intent.getIntExtra("feed_idx", -1) != -1
        ) {
            startActivityForResult(
                TalkProfileNavigator.createSearchIntent(
                    context = this,
                    userKey = intent.getIntExtra("user_idx", -1),
                    indexToMove = intent.getIntExtra("feed_idx", -1),
                    query = searchQuery,
                ),
                1005,
            )
        } else {
            viewModel.searchPhotoBookDetail(searchQuery, null)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1004 -> {
                if (resultCode == SologramMainActivity.RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER) {
                    // A null data intent, a missing extra and a user index of 0 all become null,
                    // so index 0 is never removed.
                    val userIndex = data?.getIntExtra("user_idx", 0).takeIf { it != 0 }

                    if (userIndex != null) {
                        with(photoBookAdapter) {
                            // removeAll reports whether any photo matched, so the full refresh
                            // runs only when the list changed.
                            if (photos.removeAll(UserIdxFilter(userIndex))) {
                                notifyDataSetChanged()
                            }
                        }

                        // An emptied grid starts a fresh first-page search.
                        if (photoBookAdapter.itemCount == 0) {
                            viewModel.searchPhotoBookDetail(searchQuery, null)
                        }

                        // Recorded even when no photo matched, so the caller still learns of the
                        // user.
                        removedUserIdxs.add(userIndex)
                    }
                }
            }
            // Coming back from the profile opened in onCreate loads the grid whatever the result
            // code, and records a returned user index.
            1005 -> {
                viewModel.searchPhotoBookDetail(searchQuery, null)

                val userIndex = data?.getIntExtra("user_idx", 0).takeIf { it != 0 }

                userIndex?.let { removedUserIdxs.add(it) }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finishWithRemovedUsers()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Does not call super; finishWithRemovedUsers ends the activity itself after setting the
     * result.
     */
    override fun onBackPressed() {
        finishWithRemovedUsers()
    }

    /**
     * RESULT_OK is set only when users were removed; otherwise the caller gets the default result.
     * For example, removals 12 then 7 give remove_user_list "12,7".
     */
    private fun finishWithRemovedUsers() {
        if (removedUserIdxs.isNotEmpty()) {
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .apply {
                        putExtra(
                            "remove_user_list",
                            removedUserIdxs.joinToString(
                                separator = ",",
                            ),
                        )
                    },
            )
        }

        finish()
    }
}
