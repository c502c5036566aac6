package p8

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.DorvaLia.R

/**
 * The "receiving off" reason of the today-card tab; the text says whether matches are available.
 * Built in code, so its owner calls [onFinishInflate] by hand before adding it.
 */
class ReceiveView(context: Context, val gender: Int, private val matchAvailable: Boolean) : FrameLayout(context) {
    public override fun onFinishInflate() {
        super.onFinishInflate()
        removeAllViews()
        addView(TextView(context).apply {
            setText(if (matchAvailable) R.string.not_recv_off_match_available else R.string.not_recv_off_no_match)
        })
    }
}
