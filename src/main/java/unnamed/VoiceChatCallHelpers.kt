package unnamed

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestBuilder
import io.reactivex.functions.Consumer
import jp.wasabeef.glide.transformations.BlurTransformation

/*
 * The call screen's helpers (VoiceChatCallFragment), written from their calls there. The int each
 * takes is the shrunk build's kind number; every kind here is the only one the call screen uses.
 */

/** The taps on a view (the call screen's name for ViewClickObservable). */
typealias ClickObservable = ViewClickObservable

/**
 * The call's audio route: in a call the device is in communication mode; a wired headset plugged
 * in takes the sound off the speaker. The call screen starts it on resume and undoes it on pause.
 */
class AudioRouter(val context: Context, private val onRouteChanged: () -> Unit) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var receiver: BroadcastReceiver? = null

    fun start() {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        if (receiver != null) return
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getIntExtra("state", 0) == 1) audioManager.isSpeakerphoneOn = false
                onRouteChanged()
            }
        }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(Intent.ACTION_HEADSET_PLUG), ContextCompat.RECEIVER_EXPORTED)
    }
}

/** The quit button's 3-second hold at the start of a call (CallTimerListener turns it on). */
class QuitCallTimerProvider(private val fragment: VoiceChatCallFragment, private val kind: Int) : () -> CountDownHelper {
    override fun invoke() = CountDownHelper.fromSeconds(3L, VoiceChatCallFragment.CallTimerListener(fragment))
}

/** The speaker button: turns the speaker on or off and shows which (selected = on). */
class CardClickObserver(private val fragment: VoiceChatCallFragment) : Consumer<Unit> {
    override fun accept(click: Unit) {
        val audioManager = fragment.requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.isSpeakerphoneOn = !audioManager.isSpeakerphoneOn
        fragment.binding.voiceChatCallIsSpeaker.isSelected = audioManager.isSpeakerphoneOn
    }
}

/** The 3-second delay after a notice: the snackbar goes away. */
class DelayTimerListener(private val fragment: VoiceChatCallFragment) : CountDownHelper.Callback {
    override fun onFinish() {
        fragment.binding.voiceChatCallSnackbar.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {}
}

/** The screen cover over the call: it takes every touch, so nothing under it reacts. */
class TouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent) = true
}

/** The call's remaining time (VoiceChatViewModel2.startCallTimer's mm:ss) under its title. */
class CallEventHandler(private val fragment: VoiceChatCallFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.binding.voiceChatCallRemainTime.text = value
    }
}

/**
 * The quit button: asks first (VoiceChatQuitDialog, the calling texts); its confirm hangs up and
 * ends the call to the finish screen, its cancel goes back to the call.
 */
class ClickCallback(private val fragment: VoiceChatCallFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = VoiceChatQuitDialog(fragment.requireContext(), fragment.viewModel)
        dialog.show()
        dialog.binding.confirmView.setOnClickListener {
            dialog.dismiss()
            fragment.viewModel.handleExit(ExitReason.AT_FRAGMENT, false)
        }
    }
}

/** The partner's photo behind the call, filling the screen. */
class ProfileImageTransform : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(request: RequestBuilder<*>): RequestBuilder<*> = request.centerCrop()
}

/** A blurred partner's photo (radius 25, sampled down by 2, as on the finish screen). */
class BlurTransform : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(request: RequestBuilder<*>): RequestBuilder<*> = request.transform(BlurTransformation(25, 2))
}

/** A tap on an opened partner's photo: opens the profile (candy spent at the server), as the finish screen does. */
class ThrottledClickConsumer(private val fragment: VoiceChatCallFragment, private val kind: Int) : Consumer<Unit> {
    override fun accept(click: Unit) {
        val profile = fragment.viewModel.profile ?: return
        val situation = if (FastMatchingFlagProvider(fragment)()) OpenSituation.FAST_MATCHING_OPEN.situation else OpenSituation.NORMAL_OPEN.situation
        fragment.viewModel.sendRequest(profile.userIdx, profile.situation_ ?: situation)
    }
}

/** A tap on a partner's photo not yet opened: shows the open-for-candy button. */
class CallStateConsumer(private val fragment: VoiceChatCallFragment, private val kind: Int) : Consumer<Unit> {
    override fun accept(click: Unit) {
        fragment.binding.voiceChatCallProfileOpenCandy.visibility = View.VISIBLE
    }
}
