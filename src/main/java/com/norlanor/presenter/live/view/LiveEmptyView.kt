package com.norlanor.presenter.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.DorvaLia.R
import unnamed.LiveEmptyClickListener
import unnamed.LiveEmptyViewBase
import java.util.concurrent.atomic.AtomicBoolean

/** The live tab's empty list: a message and a button that asks for live users of other regions. */
class LiveEmptyView(context: Context, attrs: AttributeSet?) : LiveEmptyViewBase(context, attrs) {

    /** Set while a reload click is handled, so further clicks wait for it. */
    @JvmField
    val clickLock = AtomicBoolean(false)

    private val reloadButton: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_live_empty, this)
        reloadButton = requireViewById(R.id.live_empty_reload)
    }

    fun setReloadClickListener(listener: View.OnClickListener) {
        reloadButton.setOnClickListener(LiveEmptyClickListener(this, listener))
    }
}
