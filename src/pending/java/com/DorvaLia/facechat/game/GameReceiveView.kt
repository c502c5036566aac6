/*
 * Shows a screen with start and cancel buttons and a waiting message. init inflates the layout,
 * requires quit, timer, game image, cancel, start and message views, keeps all but the image in a
 * ReceiveViewBinding and wires start, cancel and quit to click listeners. setGameData shows the
 * text of a parsed payload in the waiting message, and getTimerTextView gives the timer view to
 * the base class.
 */
package com.DorvaLia.facechat.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import c5.ReceiveViewBinding
import com.DorvaLia.R
import com.DorvaLia.urlselector.RoundDrawableUtils
import unnamed.ViewFinder
import j5.ReceiveClickListener
import l3.GameStepClickListener

class GameReceiveView(context: Context, attrs: AttributeSet?) : BaseGameView(context, attrs, 0) {
    override val binding: ReceiveViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_face_chat_game_receive, this)
        // Lookups fail fast with a NullPointerException naming the missing id, so a broken layout
        // stops construction.
        val quit = ViewFinder.findChildViewById(R.id.face_chat_quit, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_quit))
        val timer = ViewFinder.findChildViewById(R.id.face_chat_timer, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_timer))
        // The game image must exist but is not kept in the binding.
        if ((ViewFinder.findChildViewById(R.id.game_image, this) as AppCompatImageView?) == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.game_image))
        }
        val cancel = ViewFinder.findChildViewById(R.id.receive_cancel, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.receive_cancel))
        val start = ViewFinder.findChildViewById(R.id.receive_start, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.receive_start))
        val waitAcceptMessage = ViewFinder.findChildViewById(R.id.wait_accept_message, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.wait_accept_message))
        binding = ReceiveViewBinding(
            this,
            quit,
            timer,
            cancel,
            start,
            waitAcceptMessage
        )

        // Start and quit both use ReceiveClickListener, each built with this view and its own
        // integer, while cancel goes through GameStepClickListener.
        binding.start.setOnClickListener(ReceiveClickListener(this, 0))
        binding.cancel.setOnClickListener(GameStepClickListener(this, 11))
        binding.quit.setOnClickListener(ReceiveClickListener(this, 1))
    }

    override fun setGameData(data: String) {
        val textPayload = RoundDrawableUtils.parseTextPayload(data)
        // A null parse leaves the previous message in place.
        textPayload ?: return
        binding.waitAcceptMessage.text = textPayload.text
    }

    override fun getTimerTextView(): TextView = binding.timer

}
