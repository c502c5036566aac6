/*
 * A card that shows a profile thumbnail with a candy-count overlay and moves through three states
 * when tapped. Throttled clicks pick the next state, from THUMBNAIL to CANDY to OPENED, and assign
 * it to state, whose setter fades the candy layout. For CANDY and THUMBNAIL, the stored state and
 * the ClickListener callback change only when the 200 ms fade ends. OPENED applies at once with no
 * callback. Styled attributes fill the appearance properties during construction through the same
 * setters used later.
 */
package com.DorvaLia.videofeed.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import b9.BlurLoadOptions
import c5.ViewCandyThumbnailBinding
import com.DorvaLia.R
import unnamed.ViewLookup
import e5.RxViewClicks
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.ViewCompatWriter
import unnamed.StyleableAttrs

class CandyThumbnailView(
        context: Context,
        attrs: AttributeSet?,
): CardView(context, attrs, 0) {

    enum class State {
        THUMBNAIL, CANDY, OPENED;
    }

    private val binding: ViewCandyThumbnailBinding
    private var disposable: Disposable? = null

    /**
     * This block must run before the property declarations below, because the second init calls
     * setters that write into binding.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_candy_thumbnail, this)

        // The first view missing from the inflated layout is reported by its resource name
        fun <T : View> requireView(id: Int): T = ViewLookup.findChildView<T>(id, this)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        binding = ViewCandyThumbnailBinding(
                this,
                requireView(R.id.candy_layout),
                requireView(R.id.count),
                requireView(R.id.inner_cardview),
                requireView(R.id.profile_blur_thumbnail),
                requireView(R.id.profile_thumbnail)
        )
    }

    /**
     * Position passed to clickListener; it is read when the fade ends, not when the click arrives.
     */
    var idx = 0

    /**
     * Loads the plain image, and loads a blurred copy only if blurOnCandyState is already true. A
     * null URL loads nothing and keeps the old images, but the blur view's visibility is still
     * updated.
     */
    var thumbnailUrl: String? = null
        set(value) {
            field = value

            value?.let {
                ViewCompatWriter.loadImageWithDefaults(binding.profileThumbnail, it, null, 6)
            }

            if (blurOnCandyState) {
                binding.profileBlurThumbnail.visibility = VISIBLE
                value?.let {
                    ViewCompatWriter.loadImageWithDefaults(binding.profileBlurThumbnail, it, BlurLoadOptions.INSTANCE, 2)
                }
            } else {
                binding.profileBlurThumbnail.visibility = GONE
            }
        }

    /**
     * The backing field lags the requested value by the fade time, so state returns the old value
     * until the end action runs.
     */
    var state: State = State.THUMBNAIL
        set(value) {
            when(value) {
                State.CANDY -> {
                    // alphaBy adds 1 to whatever alpha the layout has, so starting from 0 it fades
                    // fully in.
                    binding.candyLayout.animate()
                            .alphaBy(1f)
                            .setDuration(200)
                            .withStartAction { binding.candyLayout.isVisible = true }
                            .withEndAction {
                                field = value
                                onStateChange(value)
                            }
                            .start()
                }
                State.THUMBNAIL -> {
                    binding.candyLayout.animate()
                            .alpha(0f)
                            .setDuration(200)
                            .withStartAction { binding.profileThumbnail.isVisible = true }
                            .withEndAction {
                                field = value
                                onStateChange(value)
                            }
                }
                State.OPENED -> {
                    // Entering OPENED cancels any held subscription and hides the candy layout
                    // immediately, with no animation and no listener call.
                    disposable?.dispose()
                    disposable = null
                    binding.candyLayout.alpha = 0f
                    if (blurOnCandyState) binding.profileThumbnail.isVisible = true
                    field = value
                }
            }
        }

    var clickListener: ClickListener? = null

    var candyCount = 0
        set(value) {
            field = value
            binding.count.text = value.toString()
        }

    var candyBackgroundColor = 0
        set(value) {
            field = value
            binding.candyLayout.setBackgroundColor(value)
        }

    var candyTextColor = Color.BLACK
        set(value) {
            field = value
            binding.count.setTextColor(value)
        }

    var candyIcon: Drawable? = null
        set(value) {
            field = value
            binding.count.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
        }

    var thumbnailPadding = 0f
        set(value) {
            field = value
            // The padding becomes an equal margin on all four sides of the inner card, which also
            // takes the outer card's corner radius.
            val params = binding.innerCardview.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(field.toInt(), field.toInt(), field.toInt(), field.toInt())
            binding.innerCardview.radius = radius
            binding.innerCardview.layoutParams = params
        }

    var blurOnCandyState = false

    var from: String = "video_feed"

    var autoVisible = true

    init {
        // Each index is a position in the StyleableAttrs.CandyThumbnailView array. An absent
        // attribute keeps the current default, except the icon, which becomes null.
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.CandyThumbnailView, 0, 0)
        candyCount = array.getInt(3, candyCount)
        candyBackgroundColor = array.getColor(1, candyBackgroundColor)
        candyTextColor = array.getColor(6, candyTextColor)
        candyIcon = array.getDrawable(4)
        thumbnailPadding = array.getDimension(5, thumbnailPadding)
        blurOnCandyState = array.getBoolean(2, false)
        autoVisible = array.getBoolean(0, true)
        array.recycle()

        // A click within 300 ms of the last accepted one is dropped. Because the fade lasts 200
        // ms, the next accepted click normally sees the committed state.
        RxViewClicks.clicks(this)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .map {
                    // With autoVisible false the current state is assigned again, so the setter
                    // runs again for it. OPENED maps to itself either way.
                    val next = if (autoVisible) {
                        when (state) {
                            State.THUMBNAIL -> State.CANDY
                            State.CANDY -> State.OPENED
                            State.OPENED -> State.OPENED
                        }
                    } else state
                    // onClick uses only the state from this pair.
                    next to idx
                }
                .subscribe(::onClick)
    }

    private fun onClick(pair: Pair<State, Int>) {
        state = pair.first
    }

    private fun onStateChange(state: State) {
        clickListener?.onCandyStateClick(
            state,
            idx
        )
    }

    interface ClickListener {
        fun onCandyStateClick(
            state: State,
            position: Int
        )
    }
}
