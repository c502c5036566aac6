package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;

/**
 * Passes a routed device to the receiver, but only when it differs from the current one.
 */
public final class AudioDeviceUpdateTask implements Runnable {
    public final AudioTrackAudioOutput.b callback;
    public final AudioDeviceInfo device;

    public AudioDeviceUpdateTask(AudioTrackAudioOutput.b callback, AudioDeviceInfo device) {
        this.callback = callback;
        this.device = device;
    }

    @Override
    public final void run() {
        AudioTrackAudioOutput.b callback = this.callback;
        // Without callback.d or a receiver, nothing happens.
        if(callback.d != null) {
            androidx.media3.exoplayer.audio.a receiver = ((androidx.media3.exoplayer.audio.d.b) callback.b).this$0.h;
            if(receiver != null) {
                AudioDeviceInfo currentDevice = receiver.h;
                AudioDeviceInfo device = this.device;
                // An equal device skips the rebuild. device must be non-null.
                if(!device.equals(currentDevice)) {
                    receiver.h = device;
                    receiver.a(AudioCapabilitiesFactory.create(receiver.a, receiver.i, device));
                }
            }
        }
    }
}
