/*
 * Shows a waiting screen with a cancel button and a message. init inflates the layout, requires
 * quit, timer, game image, cancel and waiting message views, stores all but the image in a
 * RequestViewBinding and wires cancel and quit to click listeners built around this view.
 * setGameData copies the text of a parsed payload into the waiting message, while getTimerTextView
 * hands the timer view to the base class.
 */
package com.DorvaLia.facechat.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import c5.RequestViewBinding
import com.DorvaLia.R
import com.DorvaLia.urlselector.RoundDrawableUtils
import unnamed.ViewFinder
import l3.BackClickListener
import l3.GameStepClickListener

class GameRequestView(context: Context, attrs: AttributeSet?) : BaseGameView(context, attrs, 0) {
    override val binding: RequestViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_face_chat_game_request, this)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without one of these ids stops construction.
        val quit = ViewFinder.findChildViewById(R.id.face_chat_quit, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_quit))
        val timer = ViewFinder.findChildViewById(R.id.face_chat_timer, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_timer))
        // The game image must exist but is not kept in the binding.
        if ((ViewFinder.findChildViewById(R.id.game_image, this) as AppCompatImageView?) == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.game_image))
        }
        val cancel = ViewFinder.findChildViewById(R.id.request_cancel, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.request_cancel))
        val waitAcceptMessage = ViewFinder.findChildViewById(R.id.wait_accept_message, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.wait_accept_message))
        // Arguments follow the RequestViewBinding constructor, which, unlike the receive binding,
        // takes no start view.
        binding = RequestViewBinding(
            this,
            quit,
            timer,
            cancel,
            waitAcceptMessage
        )

        binding.cancel.setOnClickListener(GameStepClickListener(this, 12))
        binding.quit.setOnClickListener(BackClickListener(this, 6))
    }

    override fun setGameData(data: String) {
        val textPayload = RoundDrawableUtils.parseTextPayload(data)
        // If parsing yields null, the message keeps its previous text.
        textPayload ?: return
        binding.waitAcceptMessage.text = textPayload.text
    }

    override fun getTimerTextView(): TextView = binding.timer

}
