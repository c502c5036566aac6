/*
 * Shows the voice chat intro screen by binding its layout, sending taps to the view model and
 * drawing the view model's LiveData outputs. onCreate inflates the layout and may open the history
 * screen on first creation when the intent's "dest" extra asks for it. It then attaches click
 * handlers: the start and manual-link taps go through throttled Rx streams and the rest use plain
 * listeners. Four LiveData streams set the history title, the visibility of the profile images,
 * the blind-mode dialog and the history guide. Intro data is then loaded on an IO thread and
 * passed back to the view model on the main thread.
 */
package com.norlanor.presenter.voicechat.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import com.DorvaLia.R
import com.norlanor.presenter.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseActivity
import unnamed.RxErrorHandler
import unnamed.ViewInsets
import unnamed.ViewClickObservable
import unnamed.VoiceChatBlindModeDialogFragment
import unnamed.VoiceChatIntroBinding
import unnamed.VoiceChatIntroViewModel

class VoiceChatIntroActivity : BaseActivity() {

    private lateinit var binding: VoiceChatIntroBinding
    val viewModel by viewModels<VoiceChatIntroViewModel>()
    private val clickDisposables = CompositeDisposable()

    /**
     * Lets observers be written as `liveData observe { }` with this activity always as the
     * lifecycle owner, so updates stop once it is destroyed.
     */
    private infix fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        observe(this@VoiceChatIntroActivity, onChanged)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoiceChatIntroBinding.bind(
            layoutInflater.inflate(R.layout.activity_voice_chat_intro, null, false)
        )
        setContentView(binding.root)
        ViewInsets.applyPadding(binding.root, 0, 3)

        // dest 값이 history 이면 히스토리 페이지 호출
        if (savedInstanceState == null) when (intent.getStringExtra("dest")) {
            "history" -> {
                // The savedInstanceState == null check stops a recreated activity, such as after
                // rotation, from opening history again; any other or missing "dest" value does
                // nothing.
                startActivity(
                    Intent(this, VoiceChatHistoryPeopleWithMeActivity::class.java)
                )
            }
        }

        // 페이지 시작버튼
        clickDisposables.add(
            ViewClickObservable(binding.startButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    // throttleFirst keeps only the first tap in each 500 ms window, so a double
                    // tap starts one chat; the checkbox is read at tap time.
                    viewModel.startVoiceChat(binding.blindCheckbox.isChecked)
                }, RxErrorHandler.Logging())
        )

        // 뒤로가기 버튼
        binding.back.setOnClickListener {
            finish()
        }

        // 페이지의 데이트 기록 버튼 클릭
        binding.historyButtonContainer.setOnClickListener {
            viewModel.toggleNewBadgeShown(
                getString(R.string.key_has_viewed_audio_chat_history_button)
            )
        }

        // 페이지의 시각장애인 모드 tooltip 버튼 클릭
        binding.blindTooltip.setOnClickListener {
            viewModel.blindTooltipClick()
        }

        // 사용법 바로보기 텍스트 클릭
        clickDisposables.add(
            ViewClickObservable(binding.showUsing)
                .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.manualLinkClick()
                }, RxErrorHandler.Logging())
        )

        //  "시각장애인을 위한 모드" 텍스트 클릭
        binding.checkboxText.setOnClickListener {
            // The label text flips the checkbox, so a tap on either the label or the box changes
            // the mode.
            binding.blindCheckbox.isChecked = ! binding.blindCheckbox.isChecked

        }

        // 모드에 따른 데이트 기록 텍스트 표현
        viewModel.isBlindMode observe {
            binding.historyTitle.apply {
                val purposeText = if (it) {   // 시각장애인 모드
                    getString(R.string.voice_chat_history_only_with_date)
                } else {// 일반모드
                    getString(R.string.voice_chat_history_with_date_and_blind)
                }
                // Removes all whitespace, including line breaks, from the chosen string before it
                // is shown.
                this.text = purposeText.replace("\\s".toRegex(), "")
            }
        }

        // 데이트 기록 프로필 이미지 노출 여부
        viewModel.isBlindHistoryVisible observe { visible ->
            val profileVisibility = if (visible) View.VISIBLE else View.GONE
            // The three profile images always share one visibility; GONE also takes them out of
            // the layout.
            binding.historyProfile1.visibility = profileVisibility
            binding.historyProfile2.visibility = profileVisibility
            binding.historyProfile3.visibility = profileVisibility
        }

        viewModel.showDialog observe {
            if (it) {
                // Each emitted true shows a new dialog, and an emitted false does nothing.
                VoiceChatBlindModeDialogFragment().show(
                    supportFragmentManager, VoiceChatBlindModeDialogFragment.TAG
                )
            }
        }

        viewModel.showHistoryGuide observe { show ->
            val guideVisibility = if (show) View.VISIBLE else View.GONE
            // The tooltip, its arrow and the new badge always show and hide together.
            binding.interestingTooltip.visibility = guideVisibility
            binding.interestingTooltipArrow.visibility = guideVisibility
            binding.historyNewBadge.visibility = guideVisibility
        }

        // 최근 데이트 기록 불러오기
        viewModel.compositeDisposable.add(
            viewModel.voiceChatRepository.getIntroData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This subscription goes into the view model's disposable and not
                    // clickDisposables, so this activity's onDestroy does not clear it.
                    viewModel.onHistoryLoaded(it)
                }, {
                    viewModel.onHistoryLoadError(it)
                })
        )
    }

    override fun onDestroy() {
        // Disposes the throttled click subscriptions; the LiveData observers are lifecycle-bound
        // and need no manual cleanup.
        clickDisposables.clear()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
