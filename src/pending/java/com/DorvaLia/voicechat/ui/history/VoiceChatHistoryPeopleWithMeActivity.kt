/*
 * Sets up a voice chat history screen and hands view model output to observer functions. onCreate
 * inflates the binding, sets the toolbar title, and attaches the adapter and scroll listener to
 * the list. It then subscribes four view model streams, each through a FunctionObserver, and only
 * then starts the first load. The Up button closes the screen, and the candy action is sent back
 * to the view model together with the user's position in the adapter.
 */
package com.DorvaLia.voicechat.ui.history

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.DorvaLia.R
import databinding.ActivityVoiceChatHistoryBinding
import listeners.HistoryUserActionListener
import models.HistoryUser
import observers.HistoryCandyObserver
import observers.HistoryErrorObserver
import observers.HistoryScrollListener
import observers.HistoryStatusObserver
import observers.HistoryUsersObserver
import adapters.HistoryUserAdapter
import viewmodels.VoiceChatHistoryViewModel

class VoiceChatHistoryPeopleWithMeActivity : AppCompatActivity(), HistoryUserActionListener {
    /**
     * lazy waits until the first use in onCreate to get the view model, and ViewModelProvider
     * keeps the same instance across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(VoiceChatHistoryViewModel::class.java) }
    private val adapter = HistoryUserAdapter(this)
    lateinit var binding: ActivityVoiceChatHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The local val shadows the lateinit field, so the lambdas below use a value that is
        // already set, while the field stays reachable from other code.
        val binding = ActivityVoiceChatHistoryBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.appToolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            // The title is set only when an action bar and an intent both exist; otherwise the
            // layout's own text is kept.
            intent?.let {
                // Use the title passed by the caller, falling back to the default one
                val historyTitle = it.getStringExtra("HISTORY_TITLE")
                if (historyTitle != null) {
                    binding.voiceHistoryTitle.text = historyTitle
                } else {
                    binding.voiceHistoryTitle.text = getString(R.string.voice_chat_history_title)
                }
            }
        }

        binding.voiceWithMeRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.voiceWithMeRecyclerview.adapter = adapter
        binding.voiceWithMeRecyclerview.addOnScrollListener(HistoryScrollListener(this))

        // Inside with, this is the view model, so the activity must be named explicitly as the
        // lifecycle owner.
        with(viewModel) {
            users.observe(this@VoiceChatHistoryPeopleWithMeActivity, FunctionObserver(HistoryUsersObserver(this@VoiceChatHistoryPeopleWithMeActivity)))
            candy.observe(this@VoiceChatHistoryPeopleWithMeActivity, FunctionObserver(HistoryCandyObserver(this@VoiceChatHistoryPeopleWithMeActivity)))
            status.observe(this@VoiceChatHistoryPeopleWithMeActivity, FunctionObserver(HistoryStatusObserver(this@VoiceChatHistoryPeopleWithMeActivity)))
            error.observe(this@VoiceChatHistoryPeopleWithMeActivity, FunctionObserver(HistoryErrorObserver(this@VoiceChatHistoryPeopleWithMeActivity)))
        }
        // Loading starts with a null argument, after all four streams are being observed.
        viewModel.loadUsers(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity, but super's result is still returned, so the item is not
        // marked as handled here.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * indexOf uses equals and returns the first match, or -1 when the user is no longer in the
     * adapter's items.
     */
    override fun consumeCandyWithUser(userInHistory: HistoryUser) {
        viewModel.consume(userInHistory.userId,
            userInHistory.situation,
            adapter.items.indexOf(userInHistory))
    }
}
