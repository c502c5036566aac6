/*
 * A Runnable that applies an audio routing change. It records the new routed device on the
 * capabilities receiver and pushes freshly built audio capabilities for that device. When the
 * device equals the one already recorded, nothing is rebuilt.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;

public final class AudioDeviceUpdateTask implements Runnable {
    public final AudioTrackAudioOutput.OnRoutingChangedListenerApi24 callback;
    public final AudioDeviceInfo device;

    public AudioDeviceUpdateTask(AudioTrackAudioOutput.OnRoutingChangedListenerApi24 callback, AudioDeviceInfo device) {
        this.callback = callback;
        this.device = device;
    }

    @Override
    public final void run() {
        AudioTrackAudioOutput.OnRoutingChangedListenerApi24 callback = this.callback;
        // Without callback.listener or a receiver, nothing happens.
        if(callback.listener != null) {
            // The receiver is reached through the listener's outer provider. The cast requires
            // capabilityChangeListener to be that provider's CapabilityChangeListener.
            androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver receiver = ((androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider.CapabilityChangeListener) callback.capabilityChangeListener).this$0.audioCapabilitiesReceiver;
            if(receiver != null) {
                AudioDeviceInfo currentDevice = receiver.routedDevice;
                AudioDeviceInfo device = this.device;
                if(!device.equals(currentDevice)) {
                    // The device is recorded before the receiver is notified, so running again
                    // with the same device stops at the equals check above.
                    receiver.routedDevice = device;
                    receiver.onNewAudioCapabilities(AudioCapabilitiesFactory.create(receiver.context, receiver.audioAttributes, device));
                }
            }
        }
    }
}
