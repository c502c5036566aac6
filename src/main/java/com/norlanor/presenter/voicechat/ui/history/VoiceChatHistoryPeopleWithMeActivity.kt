/*
 * Shows a vertical list of voice chat history entries kept in step with VoiceHistoryViewModel.
 * onCreate sets the toolbar title from the HISTORY_TITLE extra or a default, wires the adapter and
 * scroll listener, observes four view-model streams, and then asks for the first load. A tapped
 * row comes back through onPersonSelected, which passes the row index to the view model; the
 * position later sent on profileState redraws only that row.
 */
package com.norlanor.presenter.voicechat.ui.history

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistoryPerson
import unnamed.BaseActivity
import unnamed.VoiceChatHistoryBinding
import unnamed.VoiceHistoryAdapter
import unnamed.VoiceHistoryListener
import unnamed.VoiceHistoryScrollListener
import unnamed.VoiceHistoryViewModel
import unnamed.applyWindowInsets

class VoiceChatHistoryPeopleWithMeActivity : BaseActivity(), VoiceHistoryListener {
    val viewModel: VoiceHistoryViewModel by viewModels()
    lateinit var binding: VoiceChatHistoryBinding
    private val adapter = VoiceHistoryAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VoiceChatHistoryBinding.bind(layoutInflater.inflate(R.layout.activity_voice_chat_history, null, false))
        setContentView(binding.root)
        binding.root.applyWindowInsets()

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)

            // The title is only set when an action bar exists, because this block sits inside
            // supportActionBar?.apply.
            intent?.apply {
                getStringExtra("HISTORY_TITLE")?.let {
                    binding.voiceHistoryTitle.text = it
                } ?: run {
                    binding.voiceHistoryTitle.text = getString(R.string.voice_chat_history_title)
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VoiceChatHistoryPeopleWithMeActivity, RecyclerView.VERTICAL, false)
            adapter = this@VoiceChatHistoryPeopleWithMeActivity.adapter
            addOnScrollListener(VoiceHistoryScrollListener(this@VoiceChatHistoryPeopleWithMeActivity))
        }

        viewModel.historyState.observe(this) { people ->
            adapter.updateItems(people)
            // The adapter is updated first; the empty-state view shows when the list is null or
            // has zero entries.
            binding.noHistoryContainer.visibility = if (people.list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // Only the one row at the reported position is redrawn, not the whole list.
        viewModel.profileState.observe(this) { position ->
            adapter.notifyItemChanged(position.pos)
        }
        viewModel.rateState.observe(this) { loading ->
            binding.moreProgress.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.errorState.observe(this) { message ->
            Toast.makeText(this, message.message, Toast.LENGTH_SHORT).show()
        }

        // Observers are already attached, so the first load's results, errors and loading flag
        // reach the screen.
        viewModel.loadHistory(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // The toolbar home button closes the screen but still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }


    /**
     * If the person is no longer in adapter.items, indexOf gives -1, and that is passed on as the
     * position.
     */
    override fun onPersonSelected(person: VoiceHistoryPerson) {
        // The position in the list lets the view model refresh the matching row afterwards
        viewModel.fetchDetail(person.userIdx, person.situation, adapter.items.indexOf(person))
    }

}
