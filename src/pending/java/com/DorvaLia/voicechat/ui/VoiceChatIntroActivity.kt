/*
 * Shows the voice chat intro screen: it inflates the layout, wires its buttons to action and
 * listener objects, observes the view model's state, room-change and error streams, then starts
 * the intro fetch. When launched with a "dest" extra of "history", it first opens the history
 * screen on top of itself. Click streams are held in the activity's own disposables and cleared in
 * onDestroy. The fetch subscription goes into the view model's disposables instead.
 */
package com.DorvaLia.voicechat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.DorvaLia.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity
import unnamed.BaseActivity
import common.RoomChangeObserver
import databinding.VoiceChatIntroBinding
import de.hdodenhof.circleimageview.CircleImageView
import introactions.ProfileImageCallback
import introactions.VoiceChatIntroClickListener
import introactions.VoiceChatIntroObserver
import introactions.VoiceChatIntroShowUsingAction
import introactions.VoiceChatIntroStartAction
import introactions.VoiceChatIntroTapListener
import intromodel.IndexedConsumer
import intromodel.VoiceChatIntroErrorConsumer
import intromodel.VoiceChatIntroSuccessConsumer
import intromodel.VoiceChatIntroViewModel
import intromodel.VoiceChatIntroViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ViewCompatWriter
import rxutil.ErrorConsumerWrapper
import viewevents.ErrorHandler
import viewevents.RxViewClicks

class VoiceChatIntroActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view is touched, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VoiceChatIntroBinding

    /**
     * Holds only the two throttled click subscriptions; the intro fetch is tracked by the view
     * model.
     */
    private val clickDisposables = CompositeDisposable()

    /**
     * Built on first access, during onCreate's observe calls; the provider returns the same
     * instance to this activity across configuration changes.
     */
    val viewModel: VoiceChatIntroViewModel by lazy {
        ViewModelProviders.of(this, VoiceChatIntroViewModelFactory()).get(VoiceChatIntroViewModel::class.java)
    }

    companion object {
        /**
         * Static so Java or binding code can call it without the companion instance.
         */
        @JvmStatic
        fun loadProfileImage(imageView: CircleImageView, findImage: Boolean, url: String) {
            ViewCompatWriter.loadImageWithDefaults(imageView, url, ProfileImageCallback(findImage), 2)
            // Set visible straight after the load is started, whatever the load's outcome.
            imageView.visibility = View.VISIBLE
        }

        /**
         * Both extras are always written as false.
         */
        fun createIntent(context: Context): Intent {
            val isRecall = false
            val isFastMatching = false
            return Intent(context, VoiceChatIntroActivity::class.java)
                .putExtra("isRecall", isRecall)
                .putExtra("isFastMatching", isFastMatching)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root must be set as content before the listeners below are attached to its views.
        VoiceChatIntroBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(binding.root)
        }

        // 히스토리로 진입 요청 시 대화내역 화면 먼저 보여줌
        intent.getStringExtra("dest")?.also {
            // Only "history" has a branch; any other value, or no extra, does nothing. This screen
            // stays underneath the opened history screen.
            when (it) {
                "history" -> {
                    startActivity(Intent(this, VoiceChatHistoryPeopleWithMeActivity::class.java))
                }
            }
        }

        // Taps within 500 ms of the first are dropped, so a quick double tap starts only one
        // action. The subscription goes into the activity's disposables, cleared in onDestroy.
        clickDisposables.add(
            RxViewClicks.clicks(binding.voiceChatIntroStart)
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(VoiceChatIntroStartAction(this), RxViewClicks.ClickErrorConsumer(ErrorHandler))
        )

        binding.voiceChatIntroBack.setOnClickListener(VoiceChatIntroClickListener(this, 0))
        binding.voiceChatIntroBlindTooltip.setOnClickListener(VoiceChatIntroTapListener(this, 0))
        binding.interestingTooltipArrow.setOnClickListener(VoiceChatIntroClickListener(this, 1))
        clickDisposables.add(
            RxViewClicks.clicks(binding.voiceChatIntroShowUsing)
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(VoiceChatIntroShowUsingAction(this), RxViewClicks.ClickErrorConsumer(ErrorHandler))
        )
        binding.voiceChatIntroBlindCheckbox.setOnClickListener(VoiceChatIntroTapListener(this, 1))

        // Observers are bound to this activity's lifecycle, so they stop receiving once it is
        // destroyed.
        viewModel.state.observe(this, VoiceChatIntroObserver(this, 0))
        viewModel.roomChangeEvents.observe(this, RoomChangeObserver(this, 8))
        viewModel.errorEvents.observe(this, VoiceChatIntroObserver(this, 1))

        val model = viewModel
        // The fetch runs on the io scheduler and is delivered on the main thread. Success goes to
        // a consumer wrapping the view model, and errors go to a wrapped consumer.
        val disposable = model.repository.fetchIntro()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                IndexedConsumer(0, VoiceChatIntroSuccessConsumer(model)),
                ErrorConsumerWrapper(25, VoiceChatIntroErrorConsumer(model))
            )
        // Added to the view model's container, so clearing clickDisposables in onDestroy does not
        // dispose it.
        model.disposables.add(disposable)
    }

    override fun onDestroy() {
        // Clear disposes every click subscription but leaves the container usable, unlike dispose.
        clickDisposables.clear()
        super.onDestroy()
    }
}
