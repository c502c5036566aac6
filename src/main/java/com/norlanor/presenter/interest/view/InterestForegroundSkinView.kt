/*
 * Draws the front layer of an interest card skin from the same InterestSkinData the background
 * layer uses, reading only foregroundB and foregroundLottie. Construction inflates the layout,
 * checks six children in a fixed order and keeps five of them in the binding. Each setData call
 * hides the top image and its container, then shows the bottom image and the bottom animation only
 * when the data supplies them. Unlike the background layer, setData has no exception handling, so
 * failures reach the caller.
 */
package com.norlanor.presenter.interest.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.airbnb.lottie.LottieAnimationView
import unnamed.DataSetter
import unnamed.ErrorReporter
import unnamed.InterestSkinData
import unnamed.ViewBinder
import unnamed.ViewInterestSkinForegroundBinding

class InterestForegroundSkinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs),
    DataSetter<InterestSkinData?> {

    private val binding: ViewInterestSkinForegroundBinding

    /**
     * Lookups stop at the first null; the NullPointerException after ErrorReporter.fail means
     * construction never completes with a partial binding.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_interest_skin_foreground, this, false)
        addView(view)
        var missingId = R.id.dummy_icon
        binding = run {
            // The dummy icon only has to exist; it is not kept in the binding.
            if ((ViewBinder.findChildViewById(R.id.dummy_icon, view) as AppCompatImageView?) != null) {
                missingId = R.id.image_bottom
                val imageBottom = ViewBinder.findChildViewById(R.id.image_bottom, view) as AppCompatImageView?
                if (imageBottom != null) {
                    missingId = R.id.image_top
                    val imageTop = ViewBinder.findChildViewById(R.id.image_top, view) as AppCompatImageView?
                    if (imageTop != null) {
                        missingId = R.id.interest_skin_foreground_top_image_layout
                        val topImageLayout = ViewBinder.findChildViewById(
                            R.id.interest_skin_foreground_top_image_layout,
                            view
                        ) as ConstraintLayout?
                        if (topImageLayout != null) {
                            missingId = R.id.lottie_bottom
                            val lottieBottom =
                                ViewBinder.findChildViewById(R.id.lottie_bottom, view) as LottieAnimationView?
                            if (lottieBottom != null) {
                                missingId = R.id.lottie_top
                                val lottieTop =
                                    ViewBinder.findChildViewById(R.id.lottie_top, view) as LottieAnimationView?
                                if (lottieTop != null) {
                                    return@run ViewInterestSkinForegroundBinding(
                                        view as FrameLayout,
                                        imageBottom,
                                        imageTop,
                                        topImageLayout,
                                        lottieBottom,
                                        lottieTop
                                    )
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
        // Cropping is fixed once for both animation views; setData only changes their animation
        // and visibility.
        val scaleType = ImageView.ScaleType.CENTER_CROP
        binding.lottieTop.scaleType = scaleType
        binding.lottieBottom.scaleType = scaleType
    }

    override fun setData(data: InterestSkinData?) {
        val binding = binding
        // Null data keeps whatever the previous call showed.
        data ?: return
        val foregroundB = data.foregroundB
        val lottie = data.foregroundLottie

        with(binding) {
            // The top container and the top image are hidden on every call, so only the bottom
            // slot ever shows foreground content.
            topImageLayout.visibility = GONE

            // e.g. foregroundLottie null with foregroundB set hides lottieBottom and shows
            // imageBottom with foregroundB as its background.
            lottieBottom.visibility = if (lottie == null) GONE else VISIBLE
            lottie?.let {
                lottieBottom.setAnimation(it)
                lottieBottom.playAnimation()
            }

            imageBottom.visibility = if (foregroundB == null) GONE else VISIBLE
            foregroundB?.let(imageBottom::setBackgroundResource)

            imageTop.visibility = GONE
        }
    }
}
