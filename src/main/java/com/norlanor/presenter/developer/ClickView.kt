/*
 * Shows a transparent full-screen dialog whose single plain view takes every touch. On each finger
 * lift it toasts the screen coordinates. show adds it under a fixed tag.
 */
package com.norlanor.presenter.developer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * An invisible view over the whole screen for checking touches: each tap shows where it landed;
 * back closes it.
 */
class ClickView : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val surface = View(context)
        surface.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // rawX and rawY are screen coordinates truncated to whole pixels, so a lift at
                // 540.7, 1203.2 shows (540, 1203).
                Toast.makeText(context, "(${event.rawX.toInt()}, ${event.rawY.toInt()})", Toast.LENGTH_SHORT).show()
                view.performClick()
            }
            // Returning true consumes each event, so the view keeps the whole gesture and receives
            // its ACTION_UP.
            true
        }
        return Dialog(context).apply {
            setContentView(surface)
            // The transparent background and match-parent size let the window cover the whole
            // screen without hiding what lies beneath.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            ClickView().show(fragmentManager, "ClickView")
        }
    }
}
