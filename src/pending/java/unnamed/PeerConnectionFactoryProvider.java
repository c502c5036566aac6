/*
 * Builds a WebRTC PeerConnectionFactory for a voice chat screen. It initializes the library for
 * the activity, then sets the audio module and the video codec factories, which share the holder's
 * EGL context.
 */
package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PeerConnectionFactoryProvider implements Function0 {

    /**
     * Must also be a WebRtcClient, because its audio module is read through a cast.
     */
    public final EglHolder holder;
    public final VoiceChatActivity activity;

    public PeerConnectionFactoryProvider(EglHolder eglHolder, VoiceChatActivity activity) {
        this.holder = eglHolder;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Runs on every invoke, so each call initializes the library again before building a
        // factory.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(this.activity)
                .setEnableInternalTracer(true).createInitializationOptions());
        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder()
                .setOptions(new PeerConnectionFactory.Options());
        FallbackAudioDeviceModule fallbackModule = new FallbackAudioDeviceModule();
        Unit unit = Unit.INSTANCE;
        EglHolder holder = this.holder;
        EglBase eglBase = holder.eglBase;
        // The two true arguments to DefaultVideoEncoderFactory enable the Intel VP8 encoder and
        // H.264 high profile.
        PeerConnectionFactory.Builder builder1 = builder.setAudioDeviceModule(fallbackModule)
                .setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext()))
                .setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true));
        // The audio device module set above is replaced by the client's own module
        PeerConnectionFactory.Builder builder2 = builder1.setAudioDeviceModule(((WebRtcClient) holder).audioDeviceModule);
        PeerConnectionFactory factory = builder2.createPeerConnectionFactory();
        return factory;
    }
}
