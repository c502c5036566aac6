/*
 * Draws the back layer of an interest card skin from an InterestSkinData: a full background
 * resource, optional top and bottom images, and an optional Lottie animation in the top slot. The
 * init block inflates the layout, looks up each required child and builds the binding. After that,
 * setData can be called any number of times to restyle the same views. Errors while applying data
 * are recorded to Crashlytics instead of being thrown.
 */
package com.norlanor.presenter.interest.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.DorvaLia.R
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.DataSetter
import unnamed.ErrorReporter
import unnamed.InterestSkinData
import unnamed.ViewBinder
import unnamed.ViewInterestSkinBackgroundBinding

class InterestBackgroundSkinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs),
    DataSetter<InterestSkinData?> {

    private val binding: ViewInterestSkinBackgroundBinding

    /**
     * The inflated layout is attached before the lookups; if ErrorReporter.fail returns, the
     * NullPointerException stops construction, so the view never exists with binding unset.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_interest_skin_background, this, false)
        addView(view)
        var missingId = R.id.image_bottom
        binding = run {
            val imageBottom = ViewBinder.findChildViewById(R.id.image_bottom, view) as AppCompatImageView?
            if (imageBottom != null) {
                missingId = R.id.image_top
                val imageTop = ViewBinder.findChildViewById(R.id.image_top, view) as AppCompatImageView?
                if (imageTop != null) {
                    missingId = R.id.lottie_bottom
                    val lottieBottom = ViewBinder.findChildViewById(R.id.lottie_bottom, view) as LottieAnimationView?
                    if (lottieBottom != null) {
                        missingId = R.id.lottie_top
                        val lottieTop = ViewBinder.findChildViewById(R.id.lottie_top, view) as LottieAnimationView?
                        if (lottieTop != null) {
                            val layout = view as FrameLayout
                            return@run ViewInterestSkinBackgroundBinding(
                                layout,
                                imageBottom,
                                imageTop,
                                lottieBottom,
                                lottieTop,
                                layout
                            )
                        }
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
        // Both animation views crop to fill their bounds; this is set once here, so later
        // setAnimation calls keep the same scaling.
        val scaleType = ImageView.ScaleType.CENTER_CROP
        binding.lottieTop.scaleType = scaleType
        binding.lottieBottom.scaleType = scaleType
    }

    override fun setData(data: InterestSkinData?) {
        val binding = binding
        // Null data leaves the current skin unchanged.
        data ?: return
        try {
            val lottie = data.backgroundLottie
            val backgroundBottom = data.backgroundBottom
            val backgroundTop = data.backgroundTop
            val background = data.background

            with(binding) {
                root.setBackgroundResource(background)

                // Each optional slot is shown only when its resource is non-null; e.g.
                // backgroundTop null with backgroundBottom set hides imageTop and shows
                // imageBottom with that resource.
                imageTop.visibility = if (backgroundTop == null) GONE else VISIBLE
                backgroundTop?.let(imageTop::setBackgroundResource)

                imageBottom.visibility = if (backgroundBottom == null) GONE else VISIBLE
                backgroundBottom?.let(imageBottom::setBackgroundResource)

                lottieTop.visibility = if (lottie == null) GONE else VISIBLE
                lottie?.let {
                    lottieTop.setAnimation(it)
                    lottieTop.playAnimation()
                }

                // The bottom animation slot is hidden on every call, whatever the data holds.
                lottieBottom.visibility = GONE
            }
        } catch (e: Exception) {
            // A failure partway through leaves the earlier steps applied, e.g. the root background
            // already changed while the images keep their old state.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
