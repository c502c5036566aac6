/*
 * Shows the letter the user sent as an interest message. It inflates the screen layout, checks
 * each required child view in turn and wraps them in a SentInterestMessageBinding before showing
 * it. Once the binding exists, the view model's card state flow feeds both skin layers and its
 * message state flow feeds the message view, both collected in the lifecycle's coroutine scope.
 * The back button closes the screen, and the thumbnail also closes it after starting the profile
 * screen for the view model's userIdx. If any required view is missing, no content is set and
 * ErrorReporter.fail gets the resource name of the first missing ID.
 */
package com.norlanor.presenter.interest.sent

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.norlanor.presenter.interest.view.InterestBackgroundSkinView
import com.norlanor.presenter.interest.view.InterestForegroundSkinView
import com.norlanor.presenter.interest.view.InterestMessageView
import unnamed.ErrorReporter
import unnamed.InjectableActivityBase
import unnamed.ProfileActivityContract
import unnamed.ProfileArgs
import unnamed.SentInterestMessageBinding
import unnamed.SentInterestViewModel
import unnamed.ViewBinder
import unnamed.applyBarInsets
import unnamed.collectIn
import androidx.lifecycle.coroutineScope

class SentInterestMessageActivity :
    InjectableActivityBase() {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes such as
     * rotation while this activity's view model store lives.
     */
    private val viewModel: SentInterestViewModel by viewModels()
    /**
     * Assigned only when every required view is found; if a lookup fails it stays uninitialized,
     * so nothing may read it outside the success branch.
     */
    private lateinit var binding: SentInterestMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_sent_interest_message, null, false)
        // missingId always names the view looked up next, so when a lookup returns null the report
        // below names that ID; e.g. if image_back is found but layout_tab is not, the message
        // names layout_tab.
        var missingId = R.id.image_back
        val imageBack = ViewBinder.findChildViewById(R.id.image_back, view) as AppCompatImageView?
        if (imageBack != null) {
            missingId = R.id.layout_tab
            // The tab layout only has to exist; it is not kept in the binding.
            if ((ViewBinder.findChildViewById(R.id.layout_tab, view) as LinearLayout?) != null) {
                missingId = R.id.skin_background
                val skinBackground =
                    ViewBinder.findChildViewById(R.id.skin_background, view) as InterestBackgroundSkinView?
                if (skinBackground != null) {
                    missingId = R.id.skin_foreground
                    val skinForeground =
                        ViewBinder.findChildViewById(R.id.skin_foreground, view) as InterestForegroundSkinView?
                    if (skinForeground != null) {
                        missingId = R.id.view_message
                        val messageView = ViewBinder.findChildViewById(R.id.view_message, view) as InterestMessageView?
                        if (messageView != null) {
                            binding = SentInterestMessageBinding(
                                view as ConstraintLayout,
                                imageBack,
                                skinBackground,
                                skinForeground,
                                messageView
                            )
                            setContentView(binding.root)
                            binding.root.applyBarInsets()
                            with(binding) {
                                imageBack.setOnClickListener {
                                    finish()
                                }
                                messageView.setThumbnailClickListener {
                                    // Opens the profile of the user the letter was sent to, reusing a profile screen
                                    // already in the stack, and closes this screen.
                                    startActivity(
                                        ProfileActivityContract.createIntent(
                                            this@SentInterestMessageActivity,
                                            ProfileArgs("interested_my_message", viewModel.userIdx)
                                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    )
                                    finish()
                                }
                            }
                            // Collection starts only after setContentView, so emitted states reach
                            // views already on screen; each card state goes to both skin layers so
                            // the two stay in step.
                            viewModel.cardStateFlow.collectIn(lifecycle.coroutineScope) {
                                binding.skinBackground.setData(it)
                                binding.skinForeground.setData(it)
                            }
                            viewModel.messageStateFlow.collectIn(lifecycle.coroutineScope) {
                                binding.messageView.setData(it)
                            }
                            // Returning here skips the failure report, which is reached only when
                            // some lookup returned null.
                            return
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
