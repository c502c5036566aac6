/*
 * Shows a deny screen in the face chat game: init inflates its layout, fetches four required child
 * views, packs them into a DenyViewBinding and wires the confirm and quit clicks to listener
 * objects built around this view. Later, setGameData parses an incoming text payload and puts its
 * text into the message view, while getTimerTextView hands the timer view to the base class.
 */
package com.DorvaLia.facechat.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import c5.DenyViewBinding
import com.DorvaLia.R
import com.DorvaLia.urlselector.RoundDrawableUtils
import unnamed.ViewFinder
import l3.BackClickListener
import l3.GameStepClickListener

class GameDenyView(context: Context, attrs: AttributeSet?) : BaseGameView(context, attrs, 0) {
    override val binding: DenyViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_face_chat_game_deny, this)
        // Each lookup fails fast with a NullPointerException naming the missing resource, so a
        // layout lacking any of these ids breaks construction rather than a later click.
        val confirm = ViewFinder.findChildViewById(R.id.confirm, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.confirm))
        val quit = ViewFinder.findChildViewById(R.id.face_chat_quit, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_quit))
        val timer = ViewFinder.findChildViewById(R.id.face_chat_timer, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_timer))
        val message = ViewFinder.findChildViewById(R.id.game_deny_message, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.game_deny_message))
        binding = DenyViewBinding(
            this,
            confirm,
            timer,
            message,
            quit
        )

        binding.confirm.setOnClickListener(BackClickListener(this, 4))
        binding.quit.setOnClickListener(GameStepClickListener(this, 8))
    }

    override fun setGameData(data: String) {
        val textPayload = RoundDrawableUtils.parseTextPayload(data)
        // A null payload leaves the previous message text in place.
        textPayload ?: return
        binding.message.text = textPayload.text
    }

    override fun getTimerTextView(): TextView = binding.timer

}
