/*
 * Hosts the screen that edits one of the user's own feeds. It reads a MyFeed from a nested bundle
 * in the intent and adds a VideoFeedFragment in modify mode carrying that feed, or finishes when
 * none was sent. Result, error and loading state from the view-model go to handler objects. The
 * nested contract class starts this screen with the same bundle layout and reads the update result
 * back.
 */
package com.DorvaLia.videofeed.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelProvider
import com.DorvaLia.R
import com.DorvaLia.ui.BindingActivity
import com.DorvaLia.videofeed.model.MyFeed
import com.DorvaLia.videofeed.model.VideoFeedUpdateResult
import databinding.VideoFeedModifyBinding
import handlers.ModifyErrorHandler
import handlers.ModifyLoadingHandler
import handlers.ModifyResultHandler
import viewmodel.VideoFeedModifyViewModel

class VideoFeedModifyActivity : BindingActivity<VideoFeedModifyBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: VideoFeedModifyViewModel by lazy {
        ViewModelProvider(this, VideoFeedModifyViewModel.Factory(this))[VideoFeedModifyViewModel::class.java]
    }

    override val bindingInflater: (LayoutInflater) -> VideoFeedModifyBinding = {
        VideoFeedModifyBinding.inflate(it)
    }

    /**
     * Returns null when either the outer bundle or the inner parcel is missing. The key nesting
     * must match createIntent below.
     */
    private val feedLazy: MyFeed? by lazy {
        intent.getBundleExtra("MyFeed")?.getParcelable("MyFeed")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val feed = feedLazy

        if (feed != null) {
            // After recreation the fragment manager restores the fragment, so it is added only on
            // a first start to avoid a duplicate.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.frame_layout,
                    VideoFeedFragment.newInstance(VideoFeedFragment.Mode.MODIFY).apply {
                        // The feed goes into the bundle that newInstance created. If that bundle
                        // is null, the assignment leaves it null.
                        this.arguments = this.arguments?.apply {
                            putParcelable("MyFeed", feed)
                        }
                    },
                    VideoFeedFragment::class.java.simpleName
                )
            }.commit()
        } else {
            finish()
        }

        viewModel.apply {
            resultEvent.observe(this@VideoFeedModifyActivity, ModifyResultHandler(this@VideoFeedModifyActivity))
            errorEvent.observe(this@VideoFeedModifyActivity, ModifyErrorHandler(this@VideoFeedModifyActivity))
            loadingState.observe(this@VideoFeedModifyActivity, ModifyLoadingHandler(this@VideoFeedModifyActivity))
        }
    }

    class VideoFeedModifyResultContract : ActivityResultContract<MyFeed, VideoFeedUpdateResult?>() {
        override fun createIntent(context: Context, input: MyFeed): Intent =
            Intent(context, VideoFeedModifyActivity::class.java).apply {
                putExtra("MyFeed", Bundle().apply {
                    putParcelable("MyFeed", input)
                })
            }

        override fun parseResult(resultCode: Int, intent: Intent?): VideoFeedUpdateResult? =
            if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra("VideoFeedUpdateResult")
            } else {
                null
            }
    }
}
