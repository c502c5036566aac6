/*
 * One hashtag input inside a ConstraintLayout. init puts an EditText in a FrameLayout. setup must
 * be called before use: it wires the keyboard and focus events to the callbacks the parent view
 * assigns. Until then, and by default, the callbacks do nothing.
 */
package com.norlanor.presenter.sologram.upload

import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One hashtag field of [HashTagUploadFlexView]: the next action asks for the next field, a delete in
 * an empty field removes this one, and its focus is reported to the upload check.
 */
class HashTagUploadView(context: Context) : ConstraintLayout(context) {
    enum class Type { SOLOGRAM, VIDEO_FEED }

    class Binding(val container: FrameLayout, val editText: EditText)

    var type = Type.SOLOGRAM
    var hint: String? = null
    var onAddNext: () -> Unit = {}
    var onRemove: (HashTagUploadView, Boolean) -> Unit = { _, _ -> }
    var onCheckUpload: (Boolean) -> Unit = {}

    val binding = Binding(FrameLayout(context), EditText(context))

    init {
        binding.container.addView(binding.editText)
        addView(binding.container, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setup() {
        val editText = binding.editText
        editText.isSingleLine = true
        editText.inputType = InputType.TYPE_CLASS_TEXT
        editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        // The next action is always consumed, but onAddNext runs only when the field holds
        // non-blank text.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT && editText.text.isNotBlank()) onAddNext()
            true
        }
        // Only a delete key press on an empty field is consumed, and it removes this view; other
        // keys return false so the EditText handles them.
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && editText.text.isEmpty()) {
                onRemove(this, true)
                true
            } else false
        }
        editText.setOnFocusChangeListener { _, hasFocus -> onCheckUpload(hasFocus) }
    }

    /**
     * Focus requests on this view go straight to its EditText.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        binding.editText.requestFocus(direction, previouslyFocusedRect)
}
