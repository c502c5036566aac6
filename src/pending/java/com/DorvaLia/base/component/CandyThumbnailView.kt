/*
 * Card view that overlays a candy count on a profile thumbnail and moves between the THUMBNAIL,
 * CANDY and OPENED display states. Styled attributes seed the candy, padding and flag properties
 * in init, and each property setter pushes its value into the bound child views. A throttled click
 * stream computes the next state from the current one and reports it to clickListener with
 * candyCount. The view does not assign that state itself, so the listener or another caller must.
 * With autoVisible on, reporting OPENED starts a three-second timer that sets THUMBNAIL.
 */
package com.DorvaLia.base.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.DorvaLia.R
import app.common.ui.databinding.ViewCandyThumbnailBinding

import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

import java.util.concurrent.TimeUnit

/**
 * 이미지 내부에 썸네일, 캔디 상태러 두고 캔디/썸네일이 유지되는 작업을 같은 코드로 이루어나가는 컴포넌트형 view
 */
class CandyThumbnailView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs, 0) {
    private val binding: ViewCandyThumbnailBinding
    var clickListener: StateChangeListener? = null
    /**
     * Auto-hide timer handle. While it is non-null no new timer is created; the OPENED setter, or
     * a click with autoVisible off, disposes and clears it.
     */
    private var subscription: Disposable? = null
    var candyCount: Int = 0
        set(value) {
            field = value
            binding.count.text = "$value"
        }
    var candyBackgroundColor: Int = 0
        set(value) {
            field = value
            binding.candyLayout.setBackgroundColor(value)
        }
    var candyTextColor: Int = Color.BLACK
        set(value) {
            field = value
            binding.count.setTextColor(value)
        }
    var candyIcon: Drawable? = null
        set(value) {
            field = value
            // Places the icon at the start of the count text at its intrinsic size; null removes
            // any icon.
            binding.count.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
        }
    /**
     * Only read when thumbnailUrl or state is assigned, so changing it later leaves the blur
     * view's visibility unchanged until thumbnailUrl is set again.
     */
    var blurOnCandyState: Boolean = false
    private var autoVisible: Boolean = true //false인경우 수동으로 candy, thumbnail 처리
    var thumbnailPadding: Float = 0f
        set(value) {
            field = value
            // The same padding becomes all four margins of the inner card, truncated to whole
            // pixels, so 4.7f gives 4. The inner card also copies the outer card's radius as it is
            // at this moment.
            val layoutParams = binding.innerCardview.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                thumbnailPadding.toInt(),
                thumbnailPadding.toInt(),
                thumbnailPadding.toInt(),
                thumbnailPadding.toInt()
            )
            binding.innerCardview.radius = radius
            binding.innerCardview.layoutParams = layoutParams
        }
    var thumbnailUrl: String? = null
        set(value) {
            field = value
            // A null URL leaves the previous image in place; clearOnDetach releases the load when
            // the view detaches.
            if (value != null) {
                Glide.with(this).asDrawable()
                    .load(value)
                    .into(binding.profileThumbnail)
                    .clearOnDetach()
            }
            // With blur on, the same URL is loaded a second time with a blur transform into a
            // separate view, whose counterpart, the sharp thumbnail, the state setter hides or
            // shows.
            if (blurOnCandyState) {
                binding.profileBlurThumbnail.visibility = VISIBLE
                if (value != null) {
                    Glide.with(this).asDrawable()
                        .load(value)
                        .apply(RequestOptions().transform(BlurTransformation(13, 4)))
                        .into(binding.profileBlurThumbnail)
                        .clearOnDetach()
                }
            } else {
                binding.profileBlurThumbnail.visibility = GONE
            }
        }
    /**
     * Backing value for state. THUMBNAIL and CANDY write it only when their 200 ms fade ends, so
     * until then state still reports the previous value.
     */
    private var stateValue = DisplayState.THUMBNAIL

    //현재 상태
    var state: DisplayState
        get() {
            return stateValue
        }
        set(value) {
            when (value) {
                DisplayState.THUMBNAIL -> {
                    // Fades the candy overlay to transparent; when blur is on, the sharp thumbnail
                    // is made visible as the fade starts.
                    binding.candyLayout.animate().alpha(0f).setDuration(200)
                        .withStartAction {
                            if (blurOnCandyState) {
                                binding.profileThumbnail.visibility = VISIBLE
                            }
                        }
                        .withEndAction {
                            stateValue = value
                        }
                }
                DisplayState.CANDY -> {
                    // alphaBy adds 1 to the current alpha, so from 0 the overlay ends fully
                    // opaque; when blur is on, the sharp thumbnail is hidden as the fade starts.
                    binding.candyLayout.animate().alphaBy(1f).setDuration(200)
                        .withStartAction {
                            if (blurOnCandyState) {
                                binding.profileThumbnail.visibility = GONE
                            }
                        }
                        .withEndAction {
                            stateValue = value
                        }
                        .start()
                }
                DisplayState.OPENED -> {
                    // Opening cancels any pending auto-hide timer and hides the overlay at once
                    // with no animation, so stateValue changes immediately.
                    subscription?.dispose()
                    subscription = null
                    binding.candyLayout.alpha = 0f
                    if (blurOnCandyState) {
                        binding.profileThumbnail.visibility = VISIBLE
                    }
                    stateValue = value
                }
            }
        }

    fun setAutoVisible(autoVisible: Boolean) {
        this.autoVisible = autoVisible
    }


    init {
        //binding view
        LayoutInflater.from(context).inflate(R.layout.view_candy_thumbnail, this)
        binding = ViewCandyThumbnailBinding.bind(this)
        //set from attr
        context.obtainStyledAttributes(attrs, R.styleable.CandyThumbnailView, 0, 0).apply {
            candyCount = getInt(R.styleable.CandyThumbnailView_candyThumbnailCount, candyCount)

            candyBackgroundColor =
                getColor(R.styleable.CandyThumbnailView_candyThumbnailBackgroundColor, candyBackgroundColor)
            candyTextColor = getColor(R.styleable.CandyThumbnailView_candyThumbnailTextColor, candyTextColor)
            // getDrawable returns null when the attribute is absent, which clears the icon.
            candyIcon = getDrawable(R.styleable.CandyThumbnailView_candyThumbnailIcon)
            thumbnailPadding = getDimension(R.styleable.CandyThumbnailView_candyThumbnailPadding, thumbnailPadding)
            blurOnCandyState = getBoolean(R.styleable.CandyThumbnailView_candyThumbnailBlurOnCandy, false)
            autoVisible = getBoolean(R.styleable.CandyThumbnailView_candyThumbnailAutoVisible, true)
            recycle()
        }

        // Clicks within 300 ms of the last accepted click are dropped before the next state is
        // computed.
        clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .map(this::changeState)
            .subscribe(this::notifyStateChanged)
    }

    /**
     * The click argument is ignored. The cycle runs THUMBNAIL to CANDY to OPENED, then OPENED back
     * to CANDY, so THUMBNAIL is reached only through the timer or a caller.
     */
    private fun changeState(clickUnit: Any): DisplayState {
        return when (state) {
            DisplayState.THUMBNAIL -> {
                DisplayState.CANDY
            }
            DisplayState.CANDY -> DisplayState.OPENED
            DisplayState.OPENED -> DisplayState.CANDY
        }
    }

    /**
     * The listener runs before the timer logic, so a listener that assigns OPENED disposes any old
     * timer first and a fresh one then starts. With autoVisible off, every click cancels a pending
     * timer.
     */
    private fun notifyStateChanged(state: DisplayState) {
        clickListener?.onStateChanged(state, candyCount)
        if (autoVisible) {
            if (state == DisplayState.OPENED) {
                //3초 뒤에 숨김
                if (subscription == null) {
                    // observeOn moves the THUMBNAIL assignment to the main thread, since timer
                    // emits on RxJava's computation scheduler and the setter touches views.
                    subscription = Observable.timer(3, TimeUnit.SECONDS)
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            this.state = DisplayState.THUMBNAIL
                        }
                }
            }
        } else {
            subscription?.dispose()
            subscription = null
        }
    }


    enum class DisplayState {
        THUMBNAIL,
        CANDY,
        OPENED
    }

    /**
     * value carries candyCount as it was when the click was reported.
     */
    interface StateChangeListener {
        fun onStateChanged(state: DisplayState, value: Int)
    }
}
