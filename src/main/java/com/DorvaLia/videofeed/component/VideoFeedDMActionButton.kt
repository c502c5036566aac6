/*
 * A pill-shaped card button that wraps one padded TextView and turns a string type into a
 * DmActionType, showing itself only for the reply and open-chat types. Setting text or textColor
 * passes straight through to the inner TextView, while textColorString parses a hex string first.
 * A click hands the current buttonType to the stored lambda, so type should be set before the user
 * can tap. onLayout keeps the corner radius at half the measured height, which gives the rounded
 * ends.
 */
package com.DorvaLia.videofeed.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.DorvaLia.R
import unnamed.DimensionUtils
import unnamed.ViewFinder

class VideoFeedDMActionButton(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    private val textView: TextView = TextView(context, attrs, 0)
    var text = ""
        set(value) {
            field = value
            textView.text = value
        }
    private var buttonType = DmActionType.NONE
    var type = ""
        set(value) {
            field = value

            // Any string other than "reply" or "open_chat" hides the view with GONE and resets
            // buttonType to NONE; for example, "open_chat" gives VISIBLE and OPEN_CHAT.
            buttonType = when (value) {
                DmActionType.REPLY.type -> {
                    visibility = VISIBLE
                    DmActionType.REPLY
                }

                DmActionType.OPEN_CHAT.type -> {
                    visibility = VISIBLE
                    DmActionType.OPEN_CHAT
                }

                else -> {
                    visibility = GONE
                    DmActionType.NONE
                }
            }
        }
    var textColorString = "#FFFFFF"
        set(hexColorString) {
            field = hexColorString

            // A string that Color.parseColor rejects falls back to white. The raw string stays in
            // textColorString, while the parsed value goes through textColor's setter onto the
            // TextView.
            textColor = try {
                Color.parseColor(hexColorString)
            } catch (e: Exception) {
                Color.WHITE
            }
        }
    var textColor = Color.WHITE
        set(value) {
            field = value
            textView.setTextColor(field)
        }
    private var clickListener: ((DmActionType) -> Unit)? = null

    init {
        textView.apply {
            setTextColor(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            setBackgroundResource(R.drawable.color_video_feed_button_background)
            val vPadding = DimensionUtils.dpToPx(8, context)
            val hPadding = DimensionUtils.dpToPx(16, context)
            setPadding(hPadding.toInt(), vPadding.toInt(), hPadding.toInt(), vPadding.toInt())
        }
        addView(textView)
    }

    fun getOnClickListener(): ((DmActionType) -> Unit)? = clickListener

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A view 40 px tall gets radius 20f. The relayout is only requested when the radius
        // changes, so the extra layout pass stops once it matches.
        if (radius != (measuredHeight / 2).toFloat()) {
            radius = (measuredHeight / 2).toFloat()
            requestLayout()
        }
    }

    fun setOnClickListener(listener: ((DmActionType) -> Unit)?) {
        clickListener = listener

        // This calls View's own overload, not this lambda overload. The wrapper reads buttonType
        // at click time, so a later type change is picked up. With a null listener, taps reach
        // this wrapper and do nothing.
        setOnClickListener(View.OnClickListener {
            listener?.invoke(buttonType)
        })
    }

    enum class DmActionType(val type: String) {
        NONE("none"),
        REPLY("reply"),
        OPEN_CHAT("open_chat")
    }
}
