package com.norlanor.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.DorvaLia.R
import unnamed.ChatInputTextWatcher
import unnamed.ChatOrSearchClickListener

/** The chat screen's input row: the message field and the send button; a send tap goes to the [Delegate]. */
class ChatControlView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The screen that sends what is typed (the chat screen). */
    interface Delegate

    @JvmField
    var sendListener: Delegate? = null

    @JvmField
    val editText: EditText

    @JvmField
    val inputContainer: View

    @JvmField
    val sendButton: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_control, this, true)
        editText = requireViewById<EditText>(R.id.chat_control_view_edit_text)
        inputContainer = requireViewById<View>(R.id.chat_control_view_input_container)
        sendButton = requireViewById<View>(R.id.chat_control_view_send_btn)
        editText.addTextChangedListener(ChatInputTextWatcher(this))
        sendButton.setOnClickListener(ChatOrSearchClickListener(this, 0))
    }

    fun setDelegate(delegate: Delegate) {
        sendListener = delegate
    }

    var message: String
        get() = editText.text.toString()
        set(value) = editText.setText(value)
}
