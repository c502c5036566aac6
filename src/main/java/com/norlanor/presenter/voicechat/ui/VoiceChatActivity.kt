package com.norlanor.presenter.voicechat.ui

import android.os.Bundle
import androidx.activity.viewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.AudioController
import unnamed.ExitReason
import unnamed.FastMatchingFragment
import unnamed.HttpPaymentRequiredException
import unnamed.PermissionHelper
import unnamed.VoiceChatActivityInjector
import unnamed.VoiceChatCallFragment
import unnamed.VoiceChatCallHandler
import unnamed.VoiceChatFinishFragment
import unnamed.VoiceChatIntroViewModel
import unnamed.VoiceChatMetadataObserver
import unnamed.VoiceChatQuitDialog
import unnamed.VoiceChatViewModel2
import unnamed.show

/**
 * The random 1:1 voice call screen, opened from the voice chat intro. It shows the waiting screen
 * (FastMatchingFragment) and loads the call's metadata; VoiceChatMetadataObserver fills the waiting screen
 * and asks for the microphone, whose grant starts matching (DateSelectAction); the call's events come
 * back as [UiEvent]s: a started call shows VoiceChatCallFragment, a call ended (from the screen or by the
 * partner) VoiceChatFinishFragment, and a finish closes the screen.
 */
class VoiceChatActivity : unnamed.BaseComponentActivity() {
    val viewModel: VoiceChatViewModel2 by viewModels()
    /** The intro's "isFastMatching" extra: the waiting screen's mode and how matching starts. */
    @JvmField var isFastMatching = false
    /** The waiting screen, shown until a match starts the call. */
    val fastMatchingFragment = FastMatchingFragment()
    @JvmField val permissionHelperLazy: Lazy<PermissionHelper> = lazy { PermissionHelper(this) }

    override fun inject() {
        (generatedComponent() as VoiceChatActivityInjector).injectVoiceChatActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.DorvaLia.R.layout.activity_voice_chat)
        isFastMatching = intent.getBooleanExtra("isFastMatching", false)
        show(fastMatchingFragment)
        val metadataObserver = VoiceChatMetadataObserver(this)
        viewModel.metadataEvents.observe(this) { metadataObserver.invoke(it) }
        viewModel.activityEvents.observe(this) { event ->
            when (event) {
                UiEvent.START_CALL -> show(VoiceChatCallFragment())
                UiEvent.QUIT_CALL -> show(VoiceChatFinishFragment())
                UiEvent.FINISH -> finish()
                UiEvent.BACK -> showStatusDialog(VoiceChatQuitDialog.DialogType.TYPE_WAITING).let { dialog ->
                    dialog.binding.confirmView.setOnClickListener { dialog.dismiss(); viewModel.handleExit(ExitReason.QUIT_ACTIVITY, false) }
                }
                UiEvent.SHOW_FAST_MATCHING_DIALOG -> showStatusDialog(VoiceChatQuitDialog.DialogType.TYPE_FAST_MATCHING)
                else -> Unit
            }
        }
        // Too little candy (the finish screen's profile open) shows the server's lack dialog.
        viewModel.exceptionEvents.observe(this) { (it as? HttpPaymentRequiredException)?.details?.show(this) }
        val handler = VoiceChatCallHandler(this, lazy { AudioController(this) })
        handler.listener = viewModel
        handler.viewModelListener = viewModel
        viewModel.voiceChatRtcManager = handler
        viewModel.repository.getVoiceChatMetadata(false, intent.getBooleanExtra(VoiceChatIntroViewModel.EXTRA_BLIND_MODE, false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.metadata = it.data
                viewModel.metadataEvents.value = it.data
            }, { viewModel.exceptionEvents.value = it })
            .autoDispose()
    }

    /** The quit/permission dialog with the texts of [type]; its buttons close it. */
    fun showStatusDialog(type: VoiceChatQuitDialog.DialogType) =
        VoiceChatQuitDialog(this, viewModel).apply { show(); updateTexts(type) }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelperLazy.value.handleResult(requestCode, permissions, grantResults)
    }

    private fun show(fragment: androidx.fragment.app.Fragment) =
        supportFragmentManager.beginTransaction().replace(com.DorvaLia.R.id.voice_chat_container, fragment).commit()

    override fun onDestroy() {
        viewModel.handleExit(ExitReason.POWER_DESTROY, false)
        super.onDestroy()
    }

    /** What the call view model asks this screen to do (VoiceChatViewModel2.activityEvents). */
    enum class UiEvent {
        INITIALIZE, BACK, FINISH, GO_TO_STORE, START_CALL, QUIT_CALL, SHOW_DIALOG, HIDE_PROGRESS,
        SHOW_NETWORK_LAZY_DIALOG, HIDE_NETWORK_LAZY_DIALOG, SHOW_REFUND_DIALOG, SHOW_FAST_MATCHING_DIALOG,
        START_FAST_MATCHING, QUIT_FAST_MATCHING
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
