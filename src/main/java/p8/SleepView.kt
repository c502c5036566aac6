package p8

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.DorvaLia.R

/**
 * The "account asleep" reason of the today-card tab. Built in code, so its owner calls
 * [onFinishInflate] by hand before adding it.
 */
class SleepView(context: Context, val gender: Int) : FrameLayout(context) {
    public override fun onFinishInflate() {
        super.onFinishInflate()
        removeAllViews()
        addView(TextView(context).apply { setText(R.string.not_recv_sleep) })
    }
}
