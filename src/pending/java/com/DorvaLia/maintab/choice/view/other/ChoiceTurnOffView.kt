/*
 * Shows a white panel whose bottom button is wired to a ChoiceTurnOffClickListener built with this
 * view, which decides what a tap does.
 */
package com.DorvaLia.maintab.choice.view.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.DorvaLia.R

import app.core.databinding.ViewChoiceTurnOffBinding
import app.core.main.choice.view.callback.ChoiceTurnOffClickListener
import app.core.main.choice.view.callback.ChoiceTurnOffViewModelInitializer
import unnamed.ChoiceViewModel

class ChoiceTurnOffView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val viewModel: ChoiceViewModel by lazy(ChoiceTurnOffViewModelInitializer(context))

    /**
     * Declared before init, so the inflated button already exists when init attaches its listener.
     */
    private val binding: ViewChoiceTurnOffBinding = ViewChoiceTurnOffBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // The listener is set once, so every tap for the life of the view reaches the same
        // instance.
        binding.viewChoiceTurnOffBottomButton.setOnClickListener(ChoiceTurnOffClickListener(this))
    }
}
