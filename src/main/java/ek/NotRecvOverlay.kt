package ek

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.DorvaLia.R

/**
 * The notice guide at the bottom of the today-card tab's "not receiving" state; a click on it
 * runs [onClick] (NotRecvView passes a back-stack pop).
 */
class NotRecvOverlay(context: Context, onClick: () -> Unit) : FrameLayout(context) {
    init {
        addView(TextView(context).apply { setText(R.string.not_recv_guide) })
        setOnClickListener { onClick() }
    }
}
