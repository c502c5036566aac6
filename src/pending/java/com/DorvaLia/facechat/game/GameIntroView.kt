/*
 * Shows the intro screen of the face chat game: init inflates the layout, requires quit, timer,
 * description and message views, stores them in an IntroViewBinding and sets a click listener on
 * quit. setGameData decodes a JSON string into IntroData with Gson and copies its message and
 * description into the two text views, while getTimerTextView exposes the timer view to the base
 * class.
 */
package com.DorvaLia.facechat.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import c5.IntroViewBinding
import com.DorvaLia.R
import com.google.gson.Gson
import unnamed.ViewFinder
import com.norlanor.dorvalia.data.entity.voicechat.IntroData
import l3.BackClickListener

class GameIntroView(context: Context, attrs: AttributeSet?) : BaseGameView(context, attrs, 0) {
    override val binding: IntroViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_face_chat_game_intro, this)
        // Only quit gets a listener here; this screen has no confirm or start button.
        val quit = ViewFinder.findChildViewById(R.id.face_chat_quit, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_quit))
        val timer = ViewFinder.findChildViewById(R.id.face_chat_timer, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.face_chat_timer))
        val description = ViewFinder.findChildViewById(R.id.game_start_description, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.game_start_description))
        val message = ViewFinder.findChildViewById(R.id.game_start_message, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.game_start_message))
        binding = IntroViewBinding(
            this,
            timer,
            description,
            message,
            quit
        )

        binding.quit.setOnClickListener(BackClickListener(this, 5))
    }

    override fun setGameData(data: String) {
        // Gson returns null for an empty string, which the next line handles; malformed JSON
        // throws here, and unlike GamePlayView nothing in this method catches it.
        val introData = Gson().fromJson(data, IntroData::class.java)
        introData ?: return

        binding.message.text = introData.message
        binding.description.text = introData.description
    }

    override fun getTimerTextView(): TextView = binding.timer

}
