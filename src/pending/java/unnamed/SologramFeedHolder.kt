/*
 * Binds one feed post to a RecyclerView row and handles taps on that row. The constructor resolves
 * every child view into a binding, builds the overflow and delete dialogs, and wires click and
 * double-tap listeners that are each given this holder. setData stores the model in currentData
 * and redraws every view from it, choosing between the owner's layout and a viewer's layout.
 * doLike and hideProgress act on the last stored model, so they do nothing before the first
 * setData. doLike sends its request through one of two lazily built providers and adds the
 * subscription to disposables.
 */
package unnamed

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.DorvaLia.R
import com.norlanor.components.RoundTextView
import com.norlanor.components.badge.DotBadgeView
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class SologramFeedHolder(view: View) : BaseViewHolder<FeedRecyclerModel>(view) {

    private val contextLazy = LazyProviders.fromContext(view.context)

    /**
     * Built on first use, only by doLike's plain-like path.
     */
    private val glideRequestsLazy = lazy(GlideRequestsProvider(view.context, 3))

    /**
     * Built on first use, only by doLike's react path for the three listed referTo sources.
     */
    private val dataStoreLazy = lazy(DataStoreProvider(view.context, 0))

    var feedAdapter: FeedLauncher? = null

    /**
     * Last model passed to setData; while it is null, doLike and hideProgress do nothing.
     */
    var currentData: FeedRecyclerModel? = null

    /**
     * Each lookup throws at construction if the layout lacks the id, so a layout change fails when
     * the row is created rather than when it is bound. The cast of view to ConstraintLayout also
     * requires the row root to be one.
     */
    val binding = SologramFeedBinding(
        view as ConstraintLayout,
        view.findRequiredView<CircleImageView>(R.id.photobook_reaction_header_image1),
        view.findRequiredView<CircleImageView>(R.id.photobook_reaction_header_image2),
        view.findRequiredView<CircleImageView>(R.id.photobook_reaction_header_image3),
        view.findRequiredView<CircleImageView>(R.id.photobook_reaction_header_image4),
        view.findRequiredView<CircleImageView>(R.id.photobook_reaction_header_image5),
        view.findRequiredView<View>(R.id.view_sologram_content_margin),
        view.findRequiredView<LinearLayout>(R.id.view_sologram_feed_action_container),
        view.findRequiredView<View>(R.id.view_sologram_feed_border_divider),
        view.findRequiredView<View>(R.id.view_sologram_feed_click_interceptor),
        view.findRequiredView<TextView>(R.id.view_sologram_feed_comment_more),
        view.findRequiredView<DotBadgeView>(R.id.view_sologram_feed_comment_n_badge),
        view.findRequiredView<TextView>(R.id.view_sologram_feed_content_text),
        view.findRequiredView<TextView>(R.id.view_sologram_feed_context),
        view.findRequiredView<AppCompatImageView>(R.id.view_sologram_feed_delete),
        view.findRequiredView<View>(R.id.view_sologram_feed_divider),
        view.findRequiredView<FrameLayout>(R.id.view_sologram_feed_do_reaction_container),
        view.findRequiredView<AppCompatImageView>(R.id.view_sologram_feed_more),
        view.findRequiredView<TextView>(R.id.view_sologram_feed_nickname),
        view.findRequiredView<AppCompatImageView>(R.id.view_sologram_feed_picture),
        view.findRequiredView<CircleImageView>(R.id.view_sologram_feed_profile),
        view.findRequiredView<ConstraintLayout>(R.id.view_sologram_feed_profile_area),
        view.findRequiredView<AppCompatImageView>(R.id.view_sologram_feed_reaction_animation_image),
        view.findRequiredView<FrameLayout>(R.id.view_sologram_feed_reaction_comment_container),
        view.findRequiredView<ConstraintLayout>(R.id.view_sologram_feed_reaction_container_for_me),
        view.findRequiredView<ConstraintLayout>(R.id.view_sologram_feed_reaction_count_container),
        view.findRequiredView<AppCompatImageView>(R.id.view_sologram_feed_reaction_for_me_like_count),
        view.findRequiredView<DotBadgeView>(R.id.view_sologram_feed_reaction_for_me_like_n_badge),
        view.findRequiredView<TextView>(R.id.view_sologram_feed_reaction_for_me_result_tag)
            // the like-count view is required in the layout but not kept in the binding
            .also { view.findRequiredView<AppCompatImageView>(R.id.view_sologram_feed_reaction_like_count) },
        view.findRequiredView<DotBadgeView>(R.id.view_sologram_feed_reaction_like_n_badge),
        view.findRequiredView<TextView>(R.id.view_sologram_feed_reaction_result_tag),
        view.findRequiredView<TextView>(R.id.view_sologram_feed_time_context),
        view.findRequiredView<RoundTextView>(R.id.view_sologram_feed_time_left)
    )

    /**
     * Both listeners are declared before moreDialog because its entries capture them while it
     * initializes; moving them below would pass null listeners.
     */
    private val deleteClickListener = BlockUserDialogListener(this)
    private val moreClickListener = MoreClickListener(this)

    /**
     * Only array indexes 0 and 1 become entries: extra strings are dropped, and a shorter array
     * yields fewer entries.
     */
    private val moreDialog = ActionListDialog(context,
        ArrayList<ActionListDialog.ClickEntry>().apply {
            context.resources.getStringArray(R.array.sologram_more_dialog).forEachIndexed { index, s ->
                when (index) {
                    0 -> {
                        add(ActionListDialog.ClickEntry(SpannableString(s), moreClickListener))
                    }
                    1 -> {
                        add(ActionListDialog.ClickEntry(SpannableString(s), deleteClickListener))
                    }
                }
            }
        })
    /**
     * The yes button runs the delete confirmation; the no button gets no listener here.
     */
    private val deleteDialog = DorvaLiaModal(context).apply {
        setMessageRes(R.string.common_asking_delete)
        setThirdButtonRes(R.string.yes_txt, DeleteConfirmListener(this@SologramFeedHolder, 0))
        setFirstButtonRes(R.string.no_txt)
    }

    init {
        // Returning true consumes every touch so the detector sees the whole gesture sequence; as
        // a result the picture gets no ordinary click handling of its own.
        binding.picture.setOnTouchListener(object : View.OnTouchListener {
            // One detector per holder, kept inside the anonymous listener so its gesture state
            // carries across events.
            private val detector = DoubleTapDetector(context, DoubleTapListener(this@SologramFeedHolder))
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                detector.gestureDetector.onTouchEvent(event)
                return true
            }
        })
        // Each listener is created once per holder and reused across every bind.
        binding.doReactionContainer.setOnClickListener(DoLikeClickListener(this, 0))
        binding.moreButton.setOnClickListener(MoreButtonClickListener(this))
        binding.deleteButton.setOnClickListener(DeleteButtonClickListener(this))
        binding.clickInterceptor.setOnClickListener(ClickInterceptorListener(this))
        binding.reactionCountContainer.setOnClickListener(ReactionCountClickListener(this))
        binding.reactionContainerForMe.setOnClickListener(ReactionForMeClickListener(this))
        binding.commentMore.setOnClickListener(CommentMoreClickListener(this))
        binding.reactionCommentContainer.setOnClickListener(ReactionCommentClickListener(this, 0))
    }

    /**
     * Clears the new-comment flag on the current model, reports the change through onReaction with
     * the adapter position and false, then hides the badge. Changing the model keeps the badge
     * hidden when the row is bound again, because setData reads hasNewComment.
     */
    fun hideProgress() {
        val data = this.currentData ?: return
        data.hasNewComment = false
        data.onReaction?.invoke(adapterPosition, data, false)
        binding.commentNBadge.gone()
    }

    /**
     * A null model leaves the row and currentData as they were.
     */
    override fun setData(data: FeedRecyclerModel?) {
        data ?: return
        this.currentData = data
        val picture = binding.picture
        val doReactionContainer = binding.doReactionContainer
        val reactionCountContainer = binding.reactionCountContainer
        val divider = binding.divider
        val reactionContainerForMe = binding.reactionContainerForMe
        val feedActionContainer = binding.feedActionContainer
        val profileArea = binding.profileArea
        val timeLeft = binding.timeLeft
        val timeContext = binding.timeContext
        val contentText = binding.contentText
        val contentContext = binding.contentContext
        val profile = binding.profile
        val commentMore = binding.commentMore
        // Resets the picture and profile to a placeholder color before the new images are
        // requested, replacing what a recycled row showed.
        picture.setImageResource(R.color.profile_divider)
        profile.setCircleBackgroundColorResource(R.color.profile_divider)
        // Any animation image left from an earlier like is hidden on every bind.
        binding.reactionAnimationImage.gone()

        ViewCompatWriter.loadImageWithDefaults(view = profile, data.profileImage)
        ViewCompatWriter.loadImageWithDefaults(view = picture, data.feedPicture)

        // Hashtag text gets LinkMovementMethod so clickable spans inside it respond to taps.
        if (data.feedHashTagText.isEmpty())
            contentContext.gone()
        else {
            contentContext.visible()
            contentContext.movementMethod = LinkMovementMethod.getInstance()
            contentContext.text = data.feedHashTagText
        }
        binding.nickname.text = data.nickname
        // Null and empty both hide the time line; only a non-empty string shows it.
        data.dateContents?.takeIf { it.isNotEmpty() }?.let {
            timeContext.visible()
            timeContext.text = it
        } ?: timeContext.gone()

        if (data.contentText.isEmpty())
            contentText.gone()
        else {
            contentText.visible()
            contentText.text = data.contentText
        }
        // The value "for_me" is a marker, not display text: it shows a localized label with the
        // hidden icon. Any other non-empty value is shown as given with a fixed drawable id, and
        // null or empty hides the view.
        data.timeLeftContents?.takeIf { it.isNotEmpty() }?.let {
            timeLeft.visible()
            when (it) {
                "for_me" -> {
                    timeLeft.text = context.getString(R.string.just_for_me)
                    timeLeft.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            timeLeft.context,
                            R.drawable.ic_sologram_feed_hidden
                        ), null, null, null
                    )
                }
                else -> {
                    timeLeft.text = it
                    timeLeft.setCompoundDrawablesWithIntrinsicBounds(
                        2131232537,
                        0,
                        0,
                        0
                    )
                }
            }
        } ?: timeLeft.gone()

        // Owners see delete and everyone else sees more, so exactly one of the two is visible.
        binding.deleteButton.isVisible = data.isMyProfile
        binding.moreButton.isVisible = !data.isMyProfile
        // Example: canComment true with commentCount 0 hides the link, and canComment false with a
        // count of 5 hides it too.
        val canDisplayComment = data.canComment && data.commentCount > 0
        if (canDisplayComment)
            commentMore.visible()
        else
            commentMore.gone()
        // The format is filled only when the link is shown; a hidden link keeps its earlier text.
        val commentCountFormat = context.getString(R.string.sologram_main_feed_written_comment_count_format)
        if (canDisplayComment)
            commentMore.text = String.format(commentCountFormat, data.commentCount)

        // Profile search hides the header even when showProfileArea is true.
        val showProfileArea = data.showProfileArea && !data.isProfileSearch
        if (showProfileArea)
            profileArea.visible()
        else
            profileArea.gone()

        // Owner branch: the viewer's action row and divider give way to the owner's reaction
        // summary.
        if (data.isMyProfile) {
            val reactionText = data.reactionText
            val hasNewReaction = data.hasNewReaction
            val hashTags = data.hashTags ?: emptyList()
            val likeCount = binding.forMeLikeCount

            feedActionContainer.gone()
            reactionContainerForMe.visible()
            divider.gone()
            binding.forMeLikeNBadge.isVisible = hasNewReaction
            binding.forMeResultTag.text = reactionText

            run {
                // If the params are not ConstraintLayout params, return@run skips both the
                // centering and the header images below.
                if (hashTags.isEmpty()) {
                    // 데이터가 없을 경우 가운데 정렬이 되어야하기 때문에 업데이트
                    val params = likeCount.layoutParams as? ConstraintLayout.LayoutParams ?: return@run
                    params.horizontalBias = 0.5F
                    likeCount.layoutParams = params
                }

                hashTags.let { list ->
                    binding.headerImage1.loadHashTag(list.getOrNull(0))
                    binding.headerImage2.loadHashTag(list.getOrNull(1))
                    binding.headerImage3.loadHashTag(list.getOrNull(2))
                    binding.headerImage4.loadHashTag(list.getOrNull(3))
                    binding.headerImage5.loadHashTag(list.getOrNull(4))
                }
            }
        } else {
            // Viewer branch: a post that can be reacted to shows the react button, otherwise the
            // count container with the stored text.
            val canReact = data.canReact
            val reaction = data.didReaction
            val reactionText = data.reactionText
            val reactionCount = binding.reactionResultTag

            feedActionContainer.visible()
            reactionContainerForMe.gone()
            divider.visible()
            if (canReact) {
                doReactionContainer.visible()
                reactionCountContainer.gone()
            } else {
                doReactionContainer.gone()
                reactionCountContainer.visible()
                reactionCount.text = reactionText
                // The count text is shown only when this viewer has already reacted.
                reactionCount.isVisible = reaction
            }
        }
        // When shown, the bottom border is 84 dp tall in profile search and 8 dp otherwise.
        val showDivider = data.showDivider
        binding.borderDivider.apply {
            if (showDivider) {
                visible()
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = (if (data.isProfileSearch) 84 else 8).dp
                }
                // This check depends on the four text views' visibility having already been set
                // earlier in setData; when all four are gone, the content margin is hidden and the
                // border's margins are zeroed.
                if (contentContext.isGone && contentText.isGone && timeContext.isGone && commentMore.isGone) {
                    binding.contentMargin.gone()
                    (layoutParams as? ConstraintLayout.LayoutParams)
                        ?.run {
                            setMargins(0, 0, 0, 0)
                            // Assigning the params back makes the view apply the new margins.
                            layoutParams = this
                        }
                } else
                    binding.contentMargin.visible()
            } else
                gone()
        }
        // This flag also gates the double-tap like, because DoubleTapListener checks it.
        doReactionContainer.isEnabled = data.canReact
        // Only the owner's count container responds to clicks.
        reactionCountContainer.isEnabled = data.isMyProfile
        binding.reactionCommentContainer.isVisible = data.canComment
        binding.likeNBadge.isVisible = data.hasNewReaction
        binding.commentNBadge.isVisible = data.hasNewComment
    }

    /**
     * Switches the row to the count display after a reaction, filling the result's format text
     * with its like count; the count text is shown only when hasNewLike is true.
     */
    fun showReactionResult(hasNewLike: Boolean, reactResult: SologramEntity.PostReactResult) {
        val reactionCount = binding.reactionResultTag
        binding.doReactionContainer.gone()
        binding.reactionCountContainer.visible()
        reactionCount.text = String.format(reactResult.getLikeCountText(), reactResult.getLikeCount())
        reactionCount.isVisible = hasNewLike
    }

    /**
     * Runs only when a model is bound: it starts the like animation and sends one request, with
     * the provider chosen by referTo.
     */
    fun doLike() {
        currentData?.let { sologramData ->
            val doReactionContainer = binding.doReactionContainer
            val animationContainer = binding.reactionAnimationImage

            // Disabling the container first blocks a second tap or double tap from sending another
            // request while the animation and the call run. A failed call enables it again.
            doReactionContainer.isEnabled = false
            // The same guard instance is handed to the animation end listener.
            val guard = AnimationGuard()
            animationContainer.visible()
            animationContainer.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.scale_fade_in).apply {
                    setAnimationListener(AnimationEndListener(this@SologramFeedHolder, guard))
                })
            // Three referTo values use the react call with user and feed indexes; any other value
            // uses the plain like call with the feed index only.
            val isAnonymousLikeRefer = sologramData.referTo == "photobook"
            if (isAnonymousLikeRefer || sologramData.referTo == "sologram_my_feed" || sologramData.referTo == "sologram_store_noti")
                // Results arrive through applyIoMainSchedulers, and the subscription is added to
                // disposables so it is disposed along with that container.
                dataStoreLazy.value.react(sologramData.userIdx, sologramData.feedIdx)
                    .applyIoMainSchedulers()
                    .subscribeBy(onError = { doReactionContainer.isEnabled = true }, onSuccess = ReactResultHandler(0, this, sologramData))
                    .addTo(disposables)
            else
                glideRequestsLazy.value.like(sologramData.feedIdx)
                    .applyIoMainSchedulers()
                    .subscribeBy(onError = { doReactionContainer.isEnabled = true }, onSuccess = LikeResultHandler(this, sologramData))
                    .addTo(disposables)
        }
    }

    // Looks up a required child view and fails with the view's resource name when it is missing.
    private fun <T : View> View.findRequiredView(id: Int): T {
        // The cast is unchecked, so a view of the wrong type fails later where it is used as T,
        // not here.
        @Suppress("UNCHECKED_CAST")
        return ViewLookup.findChild(id, this) as T?
            ?: run {
                // The resource name in the message identifies which id the layout lacks.
                ErrorThrower.throwNullPointer("Missing required view with ID: " + resources.getResourceName(id))
                throw NullPointerException()
            }
    }
}
