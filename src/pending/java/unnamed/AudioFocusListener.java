/*
 * Translates Android audio focus changes into calls on an AudioFocusManager. Each recognised
 * change sets a focus state on the manager, and most also issue a player command.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager focusManager;

    public AudioFocusListener(AudioFocusManager focusManager) {
        this.focusManager = focusManager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusManager manager = this.focusManager;
        manager.getClass();
        // The codes -3 and -2 are transient loss with ducking allowed and plain transient loss. A
        // ducking loss issues command 0 and sets state 3 only when the content type is 1.
        // Otherwise it only sets state 4.
        if (focusChange == -3 || focusChange == -2) {
            if (focusChange != -2) {
                PlaybackAudioAttributes attributes = manager.audioAttributes;
                if (!(attributes != null && attributes.contentType == 1)) {
                    manager.setAudioFocusState(4);
                    return;
                }
            }
            manager.executePlayerCommand(0);
            manager.setAudioFocusState(3);
        } else if (focusChange != -1) {
            if (focusChange != 1) {
                LogHelper.logUnknownValue(focusChange, "Unknown focus change type: ", "AudioFocusManager");
            } else {
                manager.setAudioFocusState(2);
                manager.executePlayerCommand(1);
            }
        } else {
            manager.executePlayerCommand(-1);
            manager.abandonAudioFocus();
            manager.setAudioFocusState(1);
        }
    }
}
