/*
 * Voice chat session built on the RTC base class. It holds Rx subscriptions, a WebRTC Java audio
 * device module built eagerly from the activity at construction, and two lazily created helpers.
 */
package unnamed

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity

import io.reactivex.disposables.CompositeDisposable

import org.webrtc.audio.JavaAudioDeviceModule

class VoiceChatViewModel(val activity: VoiceChatActivity, val mHandler: VoiceChatCallHandler) : RtcSession(activity, mHandler) {
    val disposables = CompositeDisposable()

    val lazyHandler = lazy(ViewModelLambda(this, 1))

    val audioDeviceModule = JavaAudioDeviceModule.builder(activity).createAudioDeviceModule()

    val lazyEventSource = lazy(ScopedLambda(this, 5))
}
