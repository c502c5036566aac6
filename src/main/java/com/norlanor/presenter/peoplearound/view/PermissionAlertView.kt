/*
 * Shows a location-permission banner filled from PermissionAlertData and hides it when given no
 * data. The layout is inflated into this view, and its views are gathered into a
 * PermissionAlertHolder. The close icon's click goes to a TargetClickListener that receives this
 * view. onClose holds the callback the owner registers through setOnAlertClosed.
 */
package com.norlanor.presenter.peoplearound.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity
import unnamed.PermissionAlertHolder
import unnamed.TargetClickListener
import unnamed.loadImage

/**
 * The people-around screen's banner asking for the location permission: the server's icon, title and
 * sub-title. Its close button slides it away (TargetClickListener kind 1) and calls [onClose].
 */
class PermissionAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    @JvmField
    var onClose: (() -> Unit)? = null

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, so the
     * lookups here and the close lookup in init find them.
     */
    private val binding: PermissionAlertHolder = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_permission_alert, this, true)
        PermissionAlertHolder(
            this,
            view.findViewById<AppCompatImageView>(R.id.permission_alert_icon),
            view.findViewById<TextView>(R.id.permission_alert_title),
            view.findViewById<AppCompatImageView>(R.id.permission_alert_close),
            view.findViewById<TextView>(R.id.permission_alert_message),
        )
    }

    init {
        // init runs after the binding initializer above, so the close icon already exists when it
        // is looked up; requireViewById throws if the layout lacks it.
        requireViewById<AppCompatImageView>(R.id.permission_alert_close).setOnClickListener(TargetClickListener(this, 1))
    }

    fun setOnAlertClosed(listener: () -> Unit) {
        onClose = listener
    }

    /** Null hides the banner. */
    fun setData(data: PeopleAroundEntity.PermissionAlertData?) {
        isVisible = data != null
        if (data == null) return
        // translationY is reset so that a banner that was slid away on close comes back into place
        // when new data arrives.
        translationY = 0f
        binding.icon.loadImage(data.icon)
        binding.title.text = data.title
        binding.message.text = data.subTitle
    }
}
