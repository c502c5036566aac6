/*
 * Binds the warning message layout into an existing parent: inflate attaches the layout's views to
 * the parent, and the binding keeps that parent as its root together with the message text view
 * found by id.
 */
package com.DorvaLia.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** Binding of layout view_base_fragment_warn (BaseFragmentWarnView's message), built by hand; inflate adds it to its parent. */
class ViewBaseFragmentWarnBinding(private val rootView: ViewGroup, val viewBaseFragmentWarnText: TextView) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBaseFragmentWarnBinding {
            inflater.inflate(R.layout.view_base_fragment_warn, parent)
            // The root is the parent itself, because inflating with a parent attaches the views to
            // it. requireViewById throws if the text id is absent.
            return ViewBaseFragmentWarnBinding(parent, parent.requireViewById(R.id.view_base_fragment_warn_text))
        }
    }
}
