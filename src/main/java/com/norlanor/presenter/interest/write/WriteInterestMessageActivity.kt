/*
 * Shows the nickname and thumbnail passed in the launch intent, then lets the member type a letter
 * and send it through WriteInterestMessageViewModel. Two coroutines on lifecycleScope read the
 * view model. One copies each placeholder state's message into the input's hint. The other reacts
 * to write events: after a successful send it closes with RESULT_OK, and after a failed one it
 * toasts the error message. The extra keys are private, so createIntent is the way to build an
 * intent this screen can read.
 */
package com.norlanor.presenter.interest.write

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.DorvaLia.R
import kotlinx.coroutines.launch
import unnamed.BaseComponentActivity
import unnamed.ImageLoader
import unnamed.InterestBinding
import unnamed.ScheduleStore
import unnamed.WriteInterestMessageInjector
import unnamed.WriteInterestMessageViewModel

/**
 * Writes an interest letter to one member (dorvalia://sendInterest): the member's nickname and
 * thumbnail, the letter box with the placeholder the server suggests, and the send button.
 */
class WriteInterestMessageActivity : BaseComponentActivity() {

    lateinit var scheduleStoreFactory: ScheduleStore.Factory
    lateinit var binding: InterestBinding
    private val viewModel: WriteInterestMessageViewModel by viewModels()

    override fun inject() {
        (generatedComponent() as WriteInterestMessageInjector).injectWriteInterestMessageActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it is assigned here, before setContentView and before any
        // listener below reads it.
        binding = InterestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing nickname extra shows an empty name rather than failing.
        binding.nickname.text = intent.getStringExtra(EXTRA_NICKNAME).orEmpty()
        ImageLoader.load(this, intent.getStringExtra(EXTRA_THUMBNAIL), binding.thumbnail)
        binding.imageBack.setOnClickListener { finish() }
        // Tapping the nickname moves focus into the letter box and raises the keyboard, so typing
        // can start without tapping the box itself.
        binding.nickname.setOnClickListener {
            binding.messageInput.requestFocus()
            showKeyboard(binding.messageInput)
        }
        binding.buttonSend.setOnClickListener {
            // The letter is sent with the kind "basic" and the box's text exactly as typed, with
            // no trimming here.
            viewModel.send("basic", binding.messageInput.text.toString())
        }
        lifecycleScope.launch {
            // Each new placeholder state replaces the hint, so the box shows the latest suggestion
            // until the member types.
            viewModel.placeHolderState.collect { binding.messageInput.hint = it.message }
        }
        lifecycleScope.launch {
            viewModel.writeEventFlow.collect {
                when (it) {
                    // A sent letter is announced by toast, RESULT_OK tells the caller it went
                    // through, and the screen closes.
                    WriteInterestMessageViewModel.Event.Sent -> {
                        toaster.show(R.string.interest_write_sent)
                        setResult(RESULT_OK)
                        finish()
                    }
                    is WriteInterestMessageViewModel.Event.SendFailed -> toaster.show(it.error.message.orEmpty())
                    // A failed placeholder fetch is ignored, and the hint keeps whatever it last
                    // showed.
                    WriteInterestMessageViewModel.Event.FetchFailed -> {}
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val EXTRA_USER_IDX = "EXTRA_USER_IDX"
        private const val EXTRA_NICKNAME = "EXTRA_NICKNAME"
        private const val EXTRA_THUMBNAIL = "EXTRA_THUMBNAIL"

        /**
         * Builds the intent this screen expects; nickname and thumbnailUrl fill the header in
         * onCreate.
         */
        fun createIntent(context: Context, nickname: String, thumbnailUrl: String, userIdx: Int): Intent =
            Intent(context, WriteInterestMessageActivity::class.java)
                .putExtra(EXTRA_USER_IDX, userIdx)
                .putExtra(EXTRA_NICKNAME, nickname)
                .putExtra(EXTRA_THUMBNAIL, thumbnailUrl)
    }
}
