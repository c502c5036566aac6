/*
 * Binds one live-section card into a list row and starts or stops its media as the row is attached
 * and detached. setData stores the card in liveCard and fills the texts, badge, click listener and
 * media views; onAttach later reads that stored card to load images or start the video, so setData
 * has to run first. onAttach posts slideshowRunnable on the main-thread handler and may create
 * slideshowJob; onDetach removes that post, cancels the job, clears both image loads, stops the
 * video and cancels any timer.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.live.LiveCard

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view-holder type for the "LIVE CARD"
 */
class LiveCardViewHolder(val binding: HolderLiveSectionCardBinding) : BaseViewHolder<Any>(binding.root) {

    /**
     * Set by every setData call, and null when the item or its card is null; onAttach does nothing
     * while it is null.
     */
    var liveCard: LiveCard? = null

    val requestManager = com.bumptech.glide.Glide.with(binding.root.context)
    val badgeBackground = R.drawable.gradient_live_more_badge
    val newLabelBackground = R.drawable.gradient_live_new_label
    val liveDescText = R.string.live_desc
    val newText = R.string.live_new
    val helloText = R.string.Hello

    var timer: android.os.CountDownTimer? = null
    val isSlideshowActive = AtomicBoolean(false)
    val isDetached = AtomicBoolean(false)
    val blinkAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.alpha_live_badge_animation)
    /**
     * Bound to the main looper, so slideshowRunnable always runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted by onAttach and removed by onDetach; the same instance is used for both, so
     * removeCallbacks can find it.
     */
    val slideshowRunnable = SlideShowRunnable(this, 0)
    /**
     * Created once on the first slideshow attach and reused after that; onDetach cancels it but
     * keeps the reference.
     */
    var slideshowJob: LoopAnimator? = null

    override fun setData(data: Any?) {
        // A null item is allowed, but any other type that is not a LiveCardItem throws
        // ClassCastException here.
        val item = data as LiveCardItem?
        val card = if (item != null) {
            // Only type 0 is bound; any other type throws IllegalStateException through error().
            if (item.type != 0) {
                error("type is not correct")
                return
            }
            item.liveCard
        } else {
            null
        }
        // Stored before the null check, so a null item also clears the card left by an earlier
        // bind.
        liveCard = card
        if (item == null) {
            // A null item hides the row by making it fully transparent; the normal path sets alpha
            // back to 1.
            itemView.alpha = 0f
            return
        }
        val boundCard = card
        if (boundCard == null) {
            return
        }

        // TextUtils.isEmpty is true for null and for "", so both fall back to the Hello string.
        val userModifier = if (TextUtils.isEmpty(boundCard.userModifier)) {
            binding.root.context.getString(helloText)
        } else {
            boundCard.userModifier
        }
        val point = boundCard.point
        val locationDesc = boundCard.locationDesc
        val age = boundCard.age

        binding.pointText.text = point.toString()
        binding.nameText.text = userModifier
        binding.locationText.text = locationDesc
        // The age is shown with a leading comma and space: an age of 25 displays as ", 25".
        binding.ageText.text = ", $age"
        binding.subInfoView.visibility = View.INVISIBLE

        // Badge choice: type "live" that is live right now gets the live badge; type "new" gets
        // the new label; anything else, including a "live" card that is not live, also gets the
        // live badge.
        if (TextUtils.equals(boundCard.type, "live") && boundCard.isLive()) {
            binding.badgeText.setText(liveDescText)
            binding.badgeText.setBackgroundResource(badgeBackground)
        } else {
            if (TextUtils.equals(boundCard.type, "new")) {
                binding.badgeText.setText(newText)
                binding.badgeText.setBackgroundResource(newLabelBackground)
            } else {
                binding.badgeText.setText(liveDescText)
                binding.badgeText.setBackgroundResource(badgeBackground)
            }
        }

        // A new listener is built on each bind, so it always holds the card that is bound right
        // now.
        itemView.setOnClickListener(LiveCardClickListener(0, boundCard, this))
        itemView.alpha = 1f
        binding.voiceIcon.visibility = if (boundCard.hasVoice) View.VISIBLE else View.GONE

        // Exactly one media layout is shown. Video hides both images, slideshow shows both images,
        // and any other card shows only the main image. Only the video source is set here; images
        // are loaded in onAttach.
        if (boundCard.isVideo) {
            binding.mainImage.visibility = View.INVISIBLE
            binding.subImage.visibility = View.INVISIBLE
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.loadCardMedia(boundCard.videoUrl, boundCard.videoUrl)
        } else if (boundCard.isSlideshow) {
            binding.mainImage.visibility = View.VISIBLE
            binding.subImage.visibility = View.VISIBLE
            binding.videoView.visibility = View.INVISIBLE
        } else {
            binding.mainImage.visibility = View.VISIBLE
            binding.subImage.visibility = View.INVISIBLE
            binding.videoView.visibility = View.INVISIBLE
        }
    }

    override fun onAttach() {
        liveCard?.let { card ->
            if (card.isVideo) {
                binding.videoView.startVideo()
            } else if (card.isSlideshow) {
                // Indexes 0 and 1 are read, so a slideshow card needs at least two slide photos.
                val urls = card.slidePhotos

                CroppedImageLoader.load(
                    binding.mainImage,
                    PhotoUrls.resolve(urls[0]),
                    false,
                    ImageLoadListener(0),
                )
                CroppedImageLoader.load(
                    binding.subImage,
                    PhotoUrls.resolve(urls[1]),
                    false,
                    ImageLoadListener(0),
                )

                // The pending post is removed first, so attaching twice does not queue a second
                // copy of the runnable.
                handler.removeCallbacks(slideshowRunnable)
                if (slideshowJob == null) {
                    slideshowJob =
                        TransitionUtils.createTransitionAnimator(binding.mainImage, binding.subImage)
                }
                // A delay of 0 still defers the runnable to a later pass of the main loop, after
                // onAttach returns.
                handler.postDelayed(slideshowRunnable, 0L)
            } else {
                CroppedImageLoader.load(
                    binding.mainImage,
                    PhotoUrls.resolve(card.profileUrl),
                    false,
                    ImageLoadListener(0),
                )
            }
        }
    }

    override fun onDetach() {
        val mainImage: View = binding.mainImage
        // Glide requests on both image views are cleared only when the view has a context.
        if (mainImage.context != null) {
            com.bumptech.glide.Glide.with(mainImage).clear(mainImage)
        }
        val subImage: View = binding.subImage
        if (subImage.context != null) {
            com.bumptech.glide.Glide.with(subImage).clear(subImage)
        }
        // Undoes the post from onAttach, so the slideshow does not keep running while the row is
        // off screen.
        handler.removeCallbacks(slideshowRunnable)
        slideshowJob?.cancel()
        binding.videoView.stopVideo()
        binding.mainImage.setImageDrawable(null)
        binding.badgeText.clearAnimation()
        isDetached.set(false)
        // Cancelled and set to null, so a later detach skips it.
        timer?.let {
            it.cancel()
            timer = null
        }
    }
}
