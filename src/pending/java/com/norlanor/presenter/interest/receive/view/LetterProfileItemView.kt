/*
 * Shows one profile media item inside a letter, either as a viewable photo or video or as a locked
 * photo offered for payment. Callers go through the static bindItem, which stores the item and
 * branches on isAvailable. Available items get a center-cropped, top-rounded photo and an optional
 * video, while unavailable ones go to setItemNotAvailableView. That method wires the buttons so
 * that a tap on see-photo reveals the payment button for three seconds, and a tap on the payment
 * button hands the item to onPayToProfilePhoto.
 */
package com.norlanor.presenter.interest.receive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import c5.LetterProfileItemBinding
import com.DorvaLia.R
import com.DorvaLia.api.models.profile.MediaItem
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import unnamed.dpToPx
import java.io.IOException
import unnamed.ViewCompatWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LetterProfileItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    private var mediaItem: MediaItem? = null
    private val binding = LetterProfileItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_letter_profile_item, this, false)
            .also {
                addView(it)
            }
    )

    /**
     * fillAfter keeps the view at the animation's end state once it finishes, instead of snapping
     * back.
     */
    private val hideAnimation = AnimationUtils.loadAnimation(
        context,
        R.anim.alpha_hide_300millis_animation
    ).apply {
        fillAfter = true
    }

    /**
     * The default does nothing, so a payment tap has no effect until a parent assigns a handler.
     */
    var onPayToProfilePhoto: (MediaItem) -> Unit = { }

    private fun setItemNotAvailableView(item: MediaItem) {
        with(binding) {
            layoutUnavailable.isVisible = !item.isAvailable

            textCandyValue.text = item.candyCount.toString()

            // GranularRoundedCorners takes the top-left, top-right, bottom-right and bottom-left
            // radii in that order, so only the top corners are rounded, by 16 dp.
            ViewCompatWriter.loadImageWithDefaults(profileItemPhoto, item.photoUrl, { builder: RequestBuilder<*> ->
                builder.transform(
                    GranularRoundedCorners(16.dpToPx(context), 16.dpToPx(context), 0.dpToPx(context), 0.dpToPx(context))
                ).apply(t5.f_2.a_2.a(10))
            }, 2)

            buttonSeePhoto.setOnClickListener {
                // Briefly swap the "see photo" button for the payment button
                CoroutineScope(Dispatchers.Main).launch {
                    binding.buttonSeePhoto.isVisible = false
                    binding.buttonSeePhotoPayment.isVisible = true
                    delay(3000)
                    binding.buttonSeePhoto.isVisible = true
                    binding.buttonSeePhotoPayment.isVisible = false
                }
            }
            buttonSeePhotoPayment.setOnClickListener {
                // The item passed is the one captured when this method last ran.
                onPayToProfilePhoto(item)
            }
            buttonAddPhoto.setOnClickListener {
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0

        @JvmStatic
        @Throws(IOException::class)
        fun bindItem(view: LetterProfileItemView, mediaItem: MediaItem) {
            view.mediaItem = mediaItem
            with(view.binding) {
                layoutUnavailable.isVisible = !mediaItem.isAvailable

                if (!mediaItem.isAvailable) {
                    view.setItemNotAvailableView(mediaItem)
                } else {
                    // For example, an available photo is first center-cropped, then its top two
                    // corners get a 16 dp radius and its bottom corners stay square.
                    val transformation = MultiTransformation(
                        CenterCrop(),
                        GranularRoundedCorners(
                            16.dpToPx(view.context),
                            16.dpToPx(view.context),
                            0.dpToPx(view.context),
                            0.dpToPx(view.context)
                        )
                    )
                    ViewCompatWriter.loadImageWithDefaults(profileItemPhoto, mediaItem.photoUrl, { builder: RequestBuilder<*> ->
                        builder.transform(transformation)
                    }, 2)
                    profileItemPhoto.alpha = 1f
                    if (mediaItem.isVideo) {
                        profileItemVideo.setVideoSource(mediaItem.videoUrl, true)
                    }
                }
            }
        }
    }
}
