/*
 * When playback completes and the view model still holds a voice disposable, removes it from the
 * view model's disposables and sets recordState to STATE_VOICE_STOP. With no disposable, nothing
 * changes.
 */
package unnamed;

import android.media.MediaPlayer;

import io.reactivex.disposables.Disposable;

public final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ProfileViewModel viewModel;

    public VoiceCompletionListener(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ProfileViewModel profileViewModel = this.viewModel;
        Disposable disposable = profileViewModel.voiceDisposable;
        if (disposable != null) {
            profileViewModel.disposables.remove(disposable);
            profileViewModel.recordState.k(VoiceMsgRecordFragment.RecordState.STATE_VOICE_STOP);
        }
    }
}
